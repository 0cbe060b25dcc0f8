/*
 * Binds ZpModel works to rows with a cover image, a name and a written-character count.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.entity.ZpModel;

import app.camera.ViewUtilsKt;

public class ZpAdapter extends BaseQuickAdapter<ZpModel, BaseViewHolder> {

    public ZpAdapter() {
        super(R.layout.item_list_zp);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZpModel item) {
        ImageView img = helper.findView(R.id.img);
        Glide.with(img).load(item.getPath()).into(img);
        helper.setText(R.id.title, item.getName());
        // The count from getAllNum is formatted by ViewUtilsKt.formatCount and placed between the
        // two fixed labels.
        helper.setText(R.id.num, "已写"
                + ViewUtilsKt.formatCount(item.getAllNum()) + "字");
    }
}
