package com.scwang.smartrefresh.layout.f;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Callback with a single method that receives the RefreshLayout value passed in as state.
 */
public interface d {

    void a(RefreshLayout state);
}
