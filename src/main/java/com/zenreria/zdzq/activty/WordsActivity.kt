/*
 * Shows the entries of Words.data whose typeName equals the "type" extra packed by start, under a
 * top bar titled with that same value. initViews reads the extra twice, once for the title and
 * once for the filter. Tapping a row copies that entry's translation to the clipboard.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.WordsAdapter
import com.zenreria.zdzq.databinding.ActivityWordsBinding
import com.zenreria.zdzq.entity.Words
import app.camera.initTopBar
import app.camera.setLinearLayoutManager

class WordsActivity : AdActivity<ActivityWordsBinding>() {

    private lateinit var mAdapter: WordsAdapter

    override fun initViews() {
        binding.topBar.initTopBar(intent.getStringExtra("type").toString()) { finish() }

        mAdapter = WordsAdapter().also {
            binding.recyclerView.setAdapter(it)
        }
        binding.recyclerView.setLinearLayoutManager()
        // Compares against the raw extra; when no entry matches, the list is simply empty.
        mAdapter.setList(Words.data.filter { it.typeName == intent.getStringExtra("type") }.toMutableList())
        //点击监听
        mAdapter.setOnItemClickListener { _, view, position ->
            App.getContext().copyToClipboard(mAdapter.getItem(position).translation)
        }
    }

    companion object {
        /**
         * Entry point that puts the category into the intent initViews reads.
         */
        fun start(mContext: Context, type: String) {
            mContext.startActivity(Intent(mContext, WordsActivity::class.java).also {
                it.putExtras(bundleOf("type" to type))
            })
        }
    }

}
