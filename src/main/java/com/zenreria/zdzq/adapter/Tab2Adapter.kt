/*
 * Binds TranslateHistory items to item_tab2 rows through BaseQuickAdapter, which calls convert for
 * each item; only the word and translation are shown, not the type.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.TranslateHistory

class Tab2Adapter : BaseQuickAdapter<TranslateHistory, BaseViewHolder>(R.layout.item_tab2) {
    override fun convert(holder: BaseViewHolder, item: TranslateHistory) {
        holder.setText(R.id.tv_word, item.word)
        holder.setText(R.id.tv_translate, item.translation)
    }
}
