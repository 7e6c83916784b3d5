/*
 * Helpers for a pull-to-refresh layout: dp/px conversion using the system display density,
 * version-aware scrolling and flinging of common scrolling views, and hit-testing that walks from
 * a view down to the child under a touch point. That hit-test decides whether refresh or load-more
 * may start. canRefresh and canLoadMore recurse through isTransformedTouchPointInView, shifting
 * one shared point into each child's coordinates and back. Instances act as an Interpolator whose
 * curve is chosen by the mode passed to the constructor.
 */
package com.scwang.smartrefresh.layout.util;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * 工具类
 */
public class SmartUtil implements Interpolator {

    /**
     * Defaults to 0, which differs from INTERPOLATOR_DECELERATE, so this value selects the
     * viscous-fluid curve in getInterpolation.
     */
    public static int INTERPOLATOR_VISCOUS_FLUID;
    public static int INTERPOLATOR_DECELERATE = 1;

    /**
     * Read once at class load from the system resources and shared by px2dp and dp2px.
     */
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    /** px转dp */
    public static float px2dp(int px) {
        // At density 3, 90 px gives 30 dp.
        return px / density;
    }

    /** dp转px */
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. At density 3,
        // 1.5 dp gives 4.5 + 0.5 = 5 px.
        return (int)(dp * density + 0.5f);
    }

    /** 滚动一段距离 */
    public static void scrollListBy(AbsListView v, int distance) {
        // From API 19 on, AbsListView has scrollListBy built in.
        if (Build.VERSION.SDK_INT >= 19) {
            v.scrollListBy(distance);
        }else if (v instanceof ListView) {
            int index = v.getFirstVisiblePosition();
            if (index == ListView.INVALID_POSITION) {
                return;
            }
            View firstVisibleChild = v.getChildAt(0);
            if (firstVisibleChild == null) {
                return;
            }
            // Raising the first child's top by distance scrolls the content forward. A top of −20
            // and a distance of 30 give setSelectionFromTop(index, −50).
            int newTop = firstVisibleChild.getTop() - distance;
            ((ListView) v).setSelectionFromTop(index, newTop);
        } else {
            // Other list types on older APIs fall back to a zero-duration smooth scroll.
            v.smoothScrollBy(distance, 0);
        }
    }

    /** 是否可以滚动 */
    public static boolean isContentView(View contentView) {
        // Besides scrollable views, pagers and nested-scrolling parents also count as content.
        return isScrollableView(contentView) || contentView instanceof ViewPager || contentView instanceof NestedScrollingParent;
    }

    /** 是否可以垂直{@param direction}方向滚动 */
    public static boolean canScrollVertically(View view, int direction) {
        // Before API 14, lists are checked through their children and other views through scrollY.
        // A positive direction means downward.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                final int childCount = absListView.getChildCount();
                if (direction > 0) {
                    if (childCount > 0) {
                        final int lastIndex = childCount - 1;
                        if (absListView.getLastVisiblePosition() < lastIndex
                                || absListView.getChildAt(lastIndex).getBottom() > absListView.getPaddingBottom()) {
                            return true;
                        }
                    }
                    return false;
                }
                // Upward scrolling is possible when the list is past its first item or its first
                // child's top sits above the top padding.
                return childCount > 0 && (absListView.getFirstVisiblePosition() > 0
                        || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            }
            final int offset = view.getScrollY();
            if (direction > 0) {
                return offset < 0;
            }
            return offset > 0;
        }
        return view.canScrollVertically(direction);
    }

    /** 是否可以向上滚动直到点{@param point}在当前View直接子View{@param view}坐标系上 */
    public static boolean canRefresh(View view, PointF point) {
        //child can scroll up (content move down) return false
        if (canScrollVertically(view, -1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        // The search runs only when a point is given. It goes from the last child, the one drawn
        // on top, and stops at the first visible child containing the point.
        if (view instanceof ViewGroup && point != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = viewGroup.getChildCount(); i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                PointF tempPoint = new PointF();
                if (isTransformedTouchPointInView(viewGroup, child, point.x, point.y, tempPoint)) {
                    // A child tagged "fixed" or "fixed-bottom" under the point blocks refresh.
                    if ("fixed".equals(child.getTag()) || "fixed-bottom".equals(child.getTag())) {
                        return false;
                    }
                    // The point is moved into the child's coordinates for the recursive call and
                    // moved back afterwards, so the caller's PointF ends as it was passed.
                    point.offset(tempPoint.x, tempPoint.y);
                    boolean result = canRefresh(child, point);
                    point.offset(-tempPoint.x, -tempPoint.y);
                    return result;
                }
            }
        }
        // Reached when the view cannot scroll up and no child under the point decides otherwise,
        // which includes a null point.
        return true;
    }

    /** 是否可以向下滚动直到点{@param point}在当前View直接子View{@param view}坐标系上 */
    public static boolean canLoadMore(View view, PointF point, boolean autoLoadMore) {
        //child can scroll down (content move up) return false
        if (canScrollVertically(view, 1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Unlike canRefresh, this does not search inside scrollable views, so their own scroll
        // state decides.
        if (view instanceof ViewGroup && point != null && !isScrollableView(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = viewGroup.getChildCount(); i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                PointF tempPoint = new PointF();
                if (isTransformedTouchPointInView(viewGroup, child, point.x, point.y, tempPoint)) {
                    // Here "fixed-top" blocks load more, as "fixed-bottom" blocks refresh in
                    // canRefresh.
                    if ("fixed".equals(child.getTag()) || "fixed-top".equals(child.getTag())) {
                        return false;
                    }
                    point.offset(tempPoint.x, tempPoint.y);
                    boolean result = canLoadMore(child, point, autoLoadMore);
                    point.offset(-tempPoint.x, -tempPoint.y);
                    return result;
                }
            }
        }
        // Without autoLoadMore, the view must also be able to scroll up. Content sitting at its
        // top therefore returns false.
        return autoLoadMore || canScrollVertically(view, -1);
    }

    /** 是否{@param point}在当前View直接子View{@param child}中 */
    public static boolean isTransformedTouchPointInView(View parent, View child, float parentX, float parentY, PointF offset) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] location = new float[] {parentX, parentY};

        // Converts the point to child coordinates. With parent scrollY 100, child top 300 and
        // touch y 250, this gives 250 + 100 − 300 = 50, inside any child taller than 50.
        location[0] += parent.getScrollX() - child.getLeft();
        location[1] += parent.getScrollY() - child.getTop();

        boolean isChild = location[0] >= 0 && location[1] >= 0 && location[0] < child.getWidth() && location[1] < child.getHeight();
        if (isChild && offset != null) {
            // offset holds the shift from parent to child coordinates, −200 in that example, which
            // the callers add to their point.
            offset.set(location[0]-parentX, location[1]-parentY);
        }
        return isChild;
    }

    @Override
    public float getInterpolation(float input) {
        // INTERPOLATOR_DECELERATE gives a quadratic ease-out. Example: input 0.5 gives 1 - 0.25 = 0.75.
        if (type == INTERPOLATOR_DECELERATE) {
            float i = 1 - input;
            return 1 - i * i;
        }
        // The curve is scaled by VISCOUS_FLUID_NORMALIZE and shifted by VISCOUS_FLUID_OFFSET so
        // that input 1 maps exactly to 1.
        final float result = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
        // Only positive results get the offset, so input 0 (viscousFluid(0) = 0) still maps to 0.
        return result > 0 ? result + VISCOUS_FLUID_OFFSET : result;
    }

    private static final float VISCOUS_FLUID_NORMALIZE;
    private static final float VISCOUS_FLUID_OFFSET;

    static {
        VISCOUS_FLUID_NORMALIZE = 1 / viscousFluid(1.0f);
        // OFFSET is only the float residue left after normalising, so it stays close to zero.
        VISCOUS_FLUID_OFFSET = 1.0f - VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0f);
    }

    private static float viscousFluid(float x) {
        // The input range 0..1 is stretched to 0..8. The first branch covers scaled values below 1
        // (input below 0.125) and the second covers the rest.
        x *= 8.0f;
        if (x < 1.0f) {
            x -= 1.0f - (float) Math.exp(-x);
        } else {
            x = (1.0f - (float) Math.exp(1.0f - x)) * 0.63212055f + 0.36787945f;
        }
        return x;
    }

    private int type;
    /**
     * INTERPOLATOR_DECELERATE selects the quadratic ease-out; any other mode selects the
     * viscous-fluid curve.
     */
    public SmartUtil(int mode) {
        this.type = mode;
    }

    /**
     * Scroll the View
     */
    public static void fling(View view, int velocity) {
        // Each supported type uses its own fling call. Views of any other type are not flung.
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            scrollView.fling(velocity);
        } else if (view instanceof AbsListView) {
            AbsListView absListView = (AbsListView) view;
            // AbsListView.fling exists only from API 21, so older lists are not flung.
            if (Build.VERSION.SDK_INT >= 21) {
                absListView.fling(velocity);
            }
        } else if (view instanceof WebView) {
            WebView webView = (WebView) view;
            // The horizontal velocity is 0, so only vertical motion is applied.
            webView.flingScroll(0, velocity);
        } else if (view instanceof NestedScrollView) {
            NestedScrollView nestedScrollView = (NestedScrollView) view;
            nestedScrollView.fling(velocity);
        } else if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.fling(0, velocity);
        }
    }

    public static boolean isScrollableView(View view) {
        // The ScrollingView and NestedScrollingChild checks cover androidx scrollers such as
        // RecyclerView and NestedScrollView through their interfaces.
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    public static int measureViewHeight(View headerView) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // A view without layout params is measured as full width with wrap-content height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The width spec comes from a zero-size parent spec, so only the params width shapes it.
        int width = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int height = params.height;
        int spec;
        // Only a positive fixed height is measured exactly. WRAP_CONTENT, MATCH_PARENT and 0 fall
        // through to UNSPECIFIED, so the view reports its natural height.
        if (height > 0) {
            spec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        headerView.measure(width, spec);
        return headerView.getMeasuredHeight();
    }

}
