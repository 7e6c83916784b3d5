/*
 * Binds income list entries to item_income, setting the title text and loading one picture into
 * the photo view through ImageLoader.
 */
package com.tellelio.shore.control.adapter;

import app.net.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelio.shore.R;
import com.tellelio.shore.model.entity.IncomeListEntity;

import java.util.List;

public class IncomeListAdapter extends BaseQuickAdapter<IncomeListEntity.DataBean.ListBean, BaseViewHolder> {
    public IncomeListAdapter(List<IncomeListEntity.DataBean.ListBean> data) {
        super(R.layout.item_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeListEntity.DataBean.ListBean item) {
        helper.setText(R.id.item_income_title,item.getTitle());
        // pic may hold several comma-separated values; only the first is loaded, so "a.jpg,b.jpg"
        // loads "a.jpg". A value without a comma is used whole.
        ImageLoader.loadImage(mContext,item.getPic().contains(",") ? item.getPic().split(",")[0]:item.getPic(),helper.getView(R.id.item_income_photo));
    }
}
