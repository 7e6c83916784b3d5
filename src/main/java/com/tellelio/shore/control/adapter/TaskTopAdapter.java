/*
 * Binds TaskTopEntity rows to item_task_top: the money value goes into the title view and the day
 * value into the day view.
 */
package com.tellelio.shore.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelio.shore.R;
import com.tellelio.shore.model.entity.TaskTopEntity;

import java.util.List;

public class TaskTopAdapter extends BaseQuickAdapter<TaskTopEntity, BaseViewHolder> {

    public TaskTopAdapter(List<TaskTopEntity> data) {
        super(R.layout.item_task_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTopEntity item) {
        helper.setText(R.id.item_task_top_title, item.getMoney())
                .setText(R.id.item_task_top_day, item.getDay());
    }
}
