/*
 * Shows translation entries, each with its original text and translation in a rounded container,
 * where every item picks its own row layout. Each item's view type is returned as the type, and
 * that same number is used to inflate the row, so it must be a layout resource that contains
 * qll_item, tv_item1 and tv_item2.
 */
package com.zenreria.zdzq.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.entity.TranslateVoiceModel;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class TranslateVoiceAdapter extends BaseQuickAdapter<TranslateVoiceModel, BaseViewHolder> {

    public TranslateVoiceAdapter(List<TranslateVoiceModel> list) {
        // The layout given here is not used to create rows, because onCreateDefViewHolder inflates
        // by view type instead.
        super(R.layout.item_translate_voice_left, list);
    }

    // The view type is used directly as the layout resource
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, TranslateVoiceModel item) {
        QMUILinearLayout qll = helper.getView(R.id.qll_item);
        // The corner radius is 10dp converted to pixels for the current screen and is set again on
        // every bind.
        qll.setRadius(QMUIDisplayHelper.dp2px(getContext(), 10));

        helper.setText(R.id.tv_item1, item.getContent());
        helper.setText(R.id.tv_item2, item.getTranslation());
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The model's viewType flows straight into onCreateDefViewHolder as the layout to inflate.
        return getItem(position).getViewType();
    }
}
