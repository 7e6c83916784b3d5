/*
 * Shows withdrawal amounts from a list of integers in item_withdraw, one per row.
 */
package com.tellelio.shore.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelio.shore.R;

import java.util.List;

public class WithDrawAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public WithDrawAdapter(List<Integer> data) {
        super(R.layout.item_withdraw,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The integer gets the "元" suffix, so 50 shows as "50元".
        helper.setText(R.id.item_with_money_tv,item + "元");

    }
}
