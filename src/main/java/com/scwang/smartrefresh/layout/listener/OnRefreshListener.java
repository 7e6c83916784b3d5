package com.scwang.smartrefresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Called when the layout is pulled to refresh.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
