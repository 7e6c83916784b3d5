/*
 * Prepares a pull-to-refresh layout for a CoordinatorLayout. It turns off the layout's nested
 * scrolling and subscribes to every AppBarLayout child, so app-bar offset changes reach the
 * listener as two flags. Views of other types are left as they are.
 */
package com.scwang.smartrefresh.layout.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class DesignUtil {

    public static void checkCoordinatorLayout(View view, RefreshKernel kernel, CoordinatorLayoutListener listener) {
        try {
            if (view instanceof CoordinatorLayout) {
                // Nested scrolling is switched off first, so the app-bar offsets reported below
                // take its place.
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup viewGroup = ((ViewGroup) view);
                // Every AppBarLayout child gets its own listener, not only the first one found.
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View viewAppBar = viewGroup.getChildAt(i);
                    if (viewAppBar instanceof AppBarLayout) {
                        ((AppBarLayout) viewAppBar).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                                // Offset 0 means fully expanded and minus the total scroll range
                                // means fully collapsed. With range 200 and offset −200, the flags
                                // are (false, true).
                                listener.onCoordinatorUpdate( offset >= 0, offset + appBarLayout.getTotalScrollRange() <= 0 );
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            // Failures are printed and swallowed, so the caller carries on unchanged.
            e.printStackTrace();
        }
    }
}
