/*
 * Lists XsModel books in a RecyclerView, one row per item, showing the name and a Glide-loaded
 * cover. onCreateViewHolder inflates rows, onBindViewHolder passes books[position] to bind, and
 * bind also routes row clicks to onItemClick.
 */
package com.zenreria.zdzq.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenreria.zdzq.databinding.ItemRecommendationBinding
import com.zenreria.zdzq.entity.XsModel

class RecommendationAdapter(
    private val context: Context,
    private val books: List<XsModel>,
    private val onItemClick: (XsModel) -> Unit
) : RecyclerView.Adapter<RecommendationAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemRecommendationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(book: XsModel) {
            binding.tvName.text=book.name
            // centerCrop fills the cover view, cropping any overflow.
            Glide.with(context)
                .load(book.image)
                .centerCrop()
                .into(binding.ivCover)

            // 设置点击事件
            binding.root.setOnClickListener {
                onItemClick(book)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is not attached here; RecyclerView adds it itself.
        val binding = ItemRecommendationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(books[position])
    }

    override fun getItemCount(): Int = books.size
}
