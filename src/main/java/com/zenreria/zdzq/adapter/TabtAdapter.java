/*
 * Renders category titles as tabs in which the clicked category is larger and black and the others
 * are smaller and in the hint color.
 */
package com.zenreria.zdzq.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.entity.CategoryModel;

public class TabtAdapter extends BaseQuickAdapter<CategoryModel, BaseViewHolder> {

    public TabtAdapter() {
        super(R.layout.item_list_tabt);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CategoryModel item) {
        helper.setText(R.id.tv, item.title);
        TextView tv = helper.findView(R.id.tv);
        // Selected tabs get 18sp black text, others 14sp hint-colored text; both branches set size
        // and color so recycled rows never keep stale styling.
        if (item.isClick) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setTextColor(getContext().getColor(R.color.black));
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(getContext().getColor(R.color.tv_hint));
        }
    }
}
