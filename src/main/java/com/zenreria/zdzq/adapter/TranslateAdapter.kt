/*
 * Binds TranslateHistory items to item_translate rows with the word, translation and type;
 * Tab2Adapter uses the same entity but leaves out the type.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.TranslateHistory

class TranslateAdapter : BaseQuickAdapter<TranslateHistory, BaseViewHolder>(R.layout.item_translate) {
    override fun convert(holder: BaseViewHolder, item: TranslateHistory) {
        holder.setText(R.id.tv_word, item.word)
        holder.setText(R.id.tv_translate, item.translation)
        holder.setText(R.id.tv_type, item.type)
    }
}
