/*
 * Lists every saved translation record from LitePal in a RecyclerView, showing an empty view when
 * there are none. Tapping a record copies its translation to the clipboard.
 */
package com.zenreria.zdzq.activty

import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.TranslateAdapter
import com.zenreria.zdzq.databinding.ActivityTranslateDetailBinding
import com.zenreria.zdzq.entity.TranslateHistory
import org.litepal.LitePal
import app.camera.initTopBar
import app.camera.setLinearLayoutManager

/**
 * 全部翻译记录：从 LitePal 加载全部历史，点击复制译文
 */
class TransLateDetailActivity : AdActivity<ActivityTranslateDetailBinding>() {

    private lateinit var mAdapter: TranslateAdapter

    override fun initViews() {
        binding.topBar.initTopBar("全部翻译记录") { finish() }

        mAdapter = TranslateAdapter()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.setLinearLayoutManager()
        mAdapter.setEmptyView(R.layout.empty_ui)
        // The records are loaded once here, so records saved later appear only after this screen
        // is opened again.
        mAdapter.setList(LitePal.findAll(TranslateHistory::class.java))

        mAdapter.setOnItemClickListener { _, _, position ->
            App.getContext().copyToClipboard(mAdapter.getItem(position).translation)
        }
    }
}
