/*
 * Binds Video items to item_tab3_1 rows; convert, which BaseQuickAdapter calls for each row, sets
 * only the title text.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.Video

class Tab3Adapter1 : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_tab3_1) {
    override fun convert(holder: BaseViewHolder, item: Video) {
        holder.setText(R.id.tv_title, item.title)

    }
}
