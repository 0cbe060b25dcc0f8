/*
 * Shows ZjModel chapters in BaseQuickAdapter rows, each titled with its chapter number and name,
 * such as 第3章 followed by the name for zjnum 3.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.ZjModel

class zjAdapter : BaseQuickAdapter<ZjModel, BaseViewHolder>(R.layout.item_zj) {
    override fun convert(holder: BaseViewHolder, item: ZjModel) {
        holder.setText(R.id.tv_title, "第${item.zjnum}章 ${item.name}")
    }
}
