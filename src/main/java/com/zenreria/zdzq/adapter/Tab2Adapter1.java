/*
 * Binds ZpModel items, supplied at construction, to rows with an image loaded from the item's
 * path, a name title and a text from getJanjie.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.entity.ZpModel;

import java.util.List;

public class Tab2Adapter1 extends BaseQuickAdapter<ZpModel, BaseViewHolder> {

    public Tab2Adapter1(@Nullable List<ZpModel> data) {
        super(R.layout.item_tab2_adapter1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZpModel item) {
        // Glide is tied to the adapter's context here, not to the image view.
        Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.neirong, item.getJanjie());
    }
}
