/*
 * Binds Card items to a list row with a name, a content text and an image loaded through Glide
 * from the card's path using the shared default image options.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.entity.Card;

import utils.ImageOptions;

public class CardAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {

    public CardAdapter() {
        super(R.layout.item_list_card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Card item) {
        helper.setText(R.id.tv1, item.name);
        helper.setText(R.id.tv2, item.content);
        ImageView img = helper.findView(R.id.img);
        Glide.with(img).load(item.path).apply(ImageOptions.defaultOptions()).into(img);
    }
}
