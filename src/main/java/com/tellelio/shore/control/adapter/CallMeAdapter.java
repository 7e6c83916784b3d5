/*
 * Binds CallMeEntity rows to the item_call_me layout, filling the title, QQ title, QQ number and
 * content texts. The copy button is registered as a clickable child.
 */
package com.tellelio.shore.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelio.shore.R;
import com.tellelio.shore.model.entity.CallMeEntity;

import java.util.List;

public class CallMeAdapter extends BaseQuickAdapter<CallMeEntity, BaseViewHolder> {
    public CallMeAdapter(List<CallMeEntity> data) {
        super(R.layout.item_call_me, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallMeEntity item) {
        // addOnClickListener sends copy-button taps to the adapter's item-child click listener,
        // not to the row click.
        helper.setText(R.id.item_call_me_title, item.getTitle())
                .setText(R.id.item_call_me_qqtitle, item.getQqTitle())
                .setText(R.id.item_call_me_number,item.getQqNumber())
                .setText(R.id.item_call_me_content,item.getContent())
                .addOnClickListener(R.id.item_call_me_copy);
    }
}
