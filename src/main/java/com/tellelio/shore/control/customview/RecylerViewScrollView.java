/*
 * RecyclerView that drops the parent's height limit when measuring, so it grows tall enough to
 * hold all its items instead of scrolling by itself.
 */
package com.tellelio.shore.control.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecylerViewScrollView extends RecyclerView {
    public RecylerViewScrollView(Context context) {
        super(context);
    }

    public RecylerViewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measure with the largest possible height so every item is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec keeps its mode in the top two bits, so the shift keeps the size (536870911)
        // within the bits left for size. AT_MOST still lets the view shrink to its content.
        super.onMeasure(widthSpec, expandSpec);
    }
}
