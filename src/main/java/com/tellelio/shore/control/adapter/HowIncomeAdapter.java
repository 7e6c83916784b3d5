/*
 * Binds HowIncomeEntity rows to item_how_income. Each row shows either the title view or the
 * item_ll_how_income block, chosen by whether the title is empty.
 */
package com.tellelio.shore.control.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelio.shore.R;
import com.tellelio.shore.model.entity.HowIncomeEntity;

import java.util.List;

public class HowIncomeAdapter extends BaseQuickAdapter<HowIncomeEntity, BaseViewHolder> {
    public HowIncomeAdapter(List<HowIncomeEntity> data) {
        super(R.layout.item_how_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HowIncomeEntity item) {
        // setGone(id, true) shows the view, so a non-empty title shows the title and hides the
        // other block, and an empty or null title does the reverse.
        helper.setGone(R.id.item_how_income_title, !TextUtils.isEmpty(item.getTitle()))
                .setGone(R.id.item_ll_how_income, TextUtils.isEmpty(item.getTitle()))
                .setText(R.id.item_how_income_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.item_how_income_content, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());

    }
}
