/*
 * Shows each OralModel as one text view holding the Chinese sentence and, on the next line, its
 * English version.
 */
package com.zenreria.zdzq.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.entity.OralModel;

import java.util.List;

public class OralAdapter extends BaseQuickAdapter<OralModel,BaseViewHolder> {

    public OralAdapter(List<OralModel> list) {
        super(R.layout.item_oral, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OralModel item) {
        // setText replaces any earlier text from a recycled row before the two append calls.
        TextView tv = helper.getView(R.id.tv_item);
        tv.setText(item.getZh());
        tv.append("\n");
        tv.append(item.getEn());
    }
}
