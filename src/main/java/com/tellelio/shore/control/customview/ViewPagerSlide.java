/*
 * ViewPager whose swipe paging can be switched on or off. While slideEnabled is false it neither
 * intercepts nor handles touches, so swipes do nothing and touch events reach child views.
 */
package com.tellelio.shore.control.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {

    /**
     * Starts false, so a new pager ignores swipes until setSlide(true) is called.
     */
    private boolean slideEnabled = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so when paging is off the superclass is never called and never
        // starts tracking a drag.
        return slideEnabled && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slideEnabled && super.onTouchEvent(ev);
    }

    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }
}
