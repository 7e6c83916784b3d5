package com.scwang.smartrefresh.layout.g;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.e.i;

public class a_2 {

    public static void a(View view, i kernel, com.scwang.smartrefresh.layout.f.a_2 listener) {
        // Any Throwable while attaching is printed and swallowed, so this method never throws.
        try {
            if (view instanceof CoordinatorLayout) {
                kernel.a().d(false);
                ViewGroup viewGroup = ((ViewGroup) view);
                // Every AppBarLayout child gets its own listener, scanning from the last child to
                // the first.
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View viewAppBar = viewGroup.getChildAt(i);
                    if (viewAppBar instanceof AppBarLayout) {
                        ((AppBarLayout) viewAppBar).a(new AppBarLayout.d() {
                            @Override
                            public void a(AppBarLayout appBarLayout, int offset) {
                                // Offset is 0 when the bar is fully expanded and -range when it is
                                // fully collapsed. With range 200 and offset -200, the second flag
                                // is true.
                                listener.a( offset >= 0, offset + appBarLayout.getTotalScrollRange() <= 0 );
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
