/*
 * Shows each Tab4Entity as an image in item_tab4_1 rows; only resId is bound, so the entity's type
 * label is not displayed.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.Tab4Entity

class Tab4Adapter1 : BaseQuickAdapter<Tab4Entity, BaseViewHolder>(R.layout.item_tab4_1) {
    override fun convert(holder: BaseViewHolder, item: Tab4Entity) {
        holder.setImageResource(R.id.img, item.resId)
    }
}
