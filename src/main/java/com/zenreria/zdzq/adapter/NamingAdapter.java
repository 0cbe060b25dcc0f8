/*
 * Shows each string of the list as the single text of a naming row.
 */
package com.zenreria.zdzq.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kocz.kbweyhcx.sehwa.R;

public class NamingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NamingAdapter() {
        super(R.layout.item_list_naming);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The whole string goes into tv1 without formatting.
        helper.setText(R.id.tv1, item);
    }
}
