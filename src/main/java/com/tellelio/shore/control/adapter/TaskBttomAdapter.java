/*
 * Binds TaskBottomEntity rows to item_task: title, coin, content and button label. The button is a
 * clickable child, and a top "left" row is shown only for items that ask for it. One particular
 * label also switches the button's background drawable.
 */
package com.tellelio.shore.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelio.shore.R;
import com.tellelio.shore.model.entity.TaskBottomEntity;

import java.util.List;

public class TaskBttomAdapter extends BaseQuickAdapter<TaskBottomEntity, BaseViewHolder> {

    public TaskBttomAdapter(List<TaskBottomEntity> data) {
        super(R.layout.item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBottomEntity item) {
        // addOnClickListener sends button taps to the adapter's item-child click listener.
        helper.setText(R.id.item_task_bottom_title,item.getTitle())
                .setText(R.id.item_task_bottom_coin,item.getCoin())
                .setText(R.id.item_task_bottom_conent,item.getContent())
                .setText(R.id.item_task_bottom_btn, item.getBtnString())
                .addOnClickListener(R.id.item_task_bottom_btn);
        // The left text is written only when the row is shown; a hidden row keeps whatever text it
        // had.
        if (item.isShowLeft()){
            helper.setGone(R.id.item_task_bottom_ll_top,true)
                    .setText(R.id.item_task_bottom_left,item.getLeft());
        } else {
            helper.setGone(R.id.item_task_bottom_ll_top,false);
        }
        // Matching is exact on the label string. Only then is shape_task_btn_bg set; other labels
        // leave the button's background as it is.
        if (item.getBtnString().equals("立即分享")) helper.getView(R.id.item_task_bottom_btn).setBackground(mContext.getResources().getDrawable(R.drawable.shape_task_btn_bg));

    }
}
