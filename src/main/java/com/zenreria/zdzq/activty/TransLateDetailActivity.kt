package com.zenreria.zdzq.activty

import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.TranslateAdapter
import com.zenreria.zdzq.databinding.ActivityTranslateDetailBinding
import com.zenreria.zdzq.entity.TranslateHistory
import org.litepal.LitePal
import util.initTopBar
import util.setLinearLayoutManager

/**
 * 全部翻译记录：从 LitePal 加载全部历史，点击复制译文
 */
class TransLateDetailActivity : AdActivity<ActivityTranslateDetailBinding>() {

    private lateinit var mAdapter: TranslateAdapter

    override fun initView() {
        binding.topBar.initTopBar("全部翻译记录") { finish() }

        mAdapter = TranslateAdapter()
        binding.rv.adapter = mAdapter
        binding.rv.setLinearLayoutManager()
        mAdapter.M(R.layout.empty_ui)
        // Every stored TranslateHistory row is loaded at once, with no paging or explicit
        // ordering.
        mAdapter.O(LitePal.findAll(TranslateHistory::class.java))

        // The handler copies the translation of the item at the tapped position to the clipboard.
        mAdapter.Q { _, _, position ->
            App.getContext().copyToClipboard(mAdapter.getItem(position).translation)
        }
    }
}
