/*
 * Lists Muse items as numbered ideas, each row showing a label with a Chinese-numeral index and
 * the item's text.
 */
package com.zenreria.zdzq.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.entity.Muse;

import utils.ChineseNumbers;

public class MuseAdapter extends BaseQuickAdapter<Muse, BaseViewHolder> {

    public MuseAdapter() {
        super(R.layout.item_list_muse);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Muse item) {
        // The index is the item's position in the data plus one, so the first item is shown with
        // format(1), not zero.
        helper.setText(R.id.tv1, "点子" + ChineseNumbers.format(getItemPosition(item) + 1));
        helper.setText(R.id.tv2, item.getStr());
    }
}
