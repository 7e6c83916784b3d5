/*
 * Binds ShowImgEntity rows to item_show_img. Glide loads each item's image into item_img, and
 * isShow controls the visibility of the item_show_img view.
 */
package com.tellelio.shore.control.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelio.shore.R;
import com.tellelio.shore.model.entity.ShowImgEntity;

import java.util.List;

public class ShowImgAdapter extends BaseQuickAdapter<ShowImgEntity, BaseViewHolder> {

    public ShowImgAdapter(List<ShowImgEntity> data) {
        super(R.layout.item_show_img,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowImgEntity item) {
        // Glide is bound to mContext, so the request follows that context's lifecycle.
        Glide.with(mContext).load(item.getIntUrl()).into((ImageView) helper.getView(R.id.item_img));
        // setGone(id, true) shows the view; false hides it with GONE.
        helper.setGone(R.id.item_show_img,item.isShow());
    }
}
