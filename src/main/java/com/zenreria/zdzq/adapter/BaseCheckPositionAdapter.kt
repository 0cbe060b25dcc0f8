package com.zenreria.zdzq.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Remembers one checked row; setting it rebinds the rows so they show the new state.
 */
abstract class BaseCheckPositionAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {
    var checkedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
