/*
 * Binds Video items to item_video rows with a Glide-loaded thumbnail, title and time; convert runs
 * once for each bound row.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.Video

class VideoAdapter : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.item_video) {
    override fun convert(holder: BaseViewHolder, item: Video) {
        // No placeholder or crop is set, so the image view's own scaleType applies.
        Glide.with(context)
            .load(item.image)
            .into(holder.getView<ImageView>(R.id.image))
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_time, item.time)
    }
}
