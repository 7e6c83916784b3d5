package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.e.j;

/**
 * Callback with a single method that receives the j value passed in as state.
 */
public interface d {

    void a(j state);
}
