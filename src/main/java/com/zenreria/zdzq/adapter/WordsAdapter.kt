/*
 * Binds Words items to item_words rows with the word, typeName and translation, each set per row
 * by convert; Tab4Adapter3 shows the same entity with type instead.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.Words

class WordsAdapter : BaseQuickAdapter<Words, BaseViewHolder>(R.layout.item_words) {
    override fun convert(holder: BaseViewHolder, item: Words) {
        holder.setText(R.id.tv_words, item.word)
        holder.setText(R.id.tv_type, item.typeName)
        holder.setText(R.id.tv_translate, item.translation)
    }
}
