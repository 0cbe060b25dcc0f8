/*
 * Binds Words items to item_tab4_3 rows through BaseQuickAdapter's per-item convert, showing the
 * word, raw type and translation; WordsAdapter shows typeName in place of type.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.Words

class Tab4Adapter3 : BaseQuickAdapter<Words, BaseViewHolder>(R.layout.item_tab4_3) {
    override fun convert(holder: BaseViewHolder, item: Words) {
        holder.setText(R.id.tv_words, item.word)
        holder.setText(R.id.tv_type, item.type)
        holder.setText(R.id.tv_translate, item.translation)
    }
}
