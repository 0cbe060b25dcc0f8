/*
 * Lists plain strings in item_tab4_2 rows and marks the one at BaseCheckPositionAdapter's
 * checkedPosition.
 */
package com.zenreria.zdzq.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kocz.kbweyhcx.sehwa.R

class Tab4Adapter2 : BaseCheckPositionAdapter<String, BaseViewHolder>(R.layout.item_tab4_2) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvType = holder.getView<TextView>(R.id.tv_type)
        tvType.text = item
        // The matching row is fully opaque, and every other row is dimmed to 0.6 alpha.
        tvType.alpha = if (checkedPosition == holder.adapterPosition) 1f else 0.6f
    }
}
