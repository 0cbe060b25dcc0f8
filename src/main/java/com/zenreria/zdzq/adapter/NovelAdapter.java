/*
 * Binds XsModel novels to a cell with a name and a cover image that Glide loads and center-crops.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.entity.XsModel;

public class NovelAdapter extends BaseQuickAdapter<XsModel, BaseViewHolder> {

    public NovelAdapter() {
        super(R.layout.item_novel);
    }

    /**
     * Lets screens choose the cell layout; any layout passed must contain views with ids tv and
     * img.
     */
    public NovelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, XsModel item) {
        helper.setText(R.id.tv, item.getName());
        ImageView img = helper.findView(R.id.img);
        // centerCrop fills the image view and cuts the overflow.
        Glide.with(img).load(item.getImage()).centerCrop().into(img);
    }
}
