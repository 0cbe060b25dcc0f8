/*
 * Builds a tab with three lists: a two-column grid of categories, a horizontal row of word-type
 * filters and a two-column grid of words. Clicking a type refilters the word grid at once.
 * Clicking a category or a word first records the choice in mode and selectedPosition, then shows
 * an ad. When the ad closes, handleSelectedItem acts on that record: mode 1 opens the words screen
 * for the category, and mode 2 copies the word's translation to the clipboard.
 */
package com.zenreria.zdzq.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreria.zdzq.App
import com.zenreria.zdzq.activty.TranslateActivity
import com.zenreria.zdzq.activty.WordsActivity
import com.zenreria.zdzq.ad.AdFragment
import com.zenreria.zdzq.adapter.Tab4Adapter1
import com.zenreria.zdzq.adapter.Tab4Adapter2
import com.zenreria.zdzq.adapter.Tab4Adapter3
import com.zenreria.zdzq.databinding.FragmentTab4Binding
import com.zenreria.zdzq.entity.Tab4Entity
import com.zenreria.zdzq.entity.Words
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import app.camera.setGridLayoutManager
import app.camera.setHorizontalLayoutManager
import app.navigation.ActivityNavigator

class Tab4Fragment : AdFragment<FragmentTab4Binding>() {

    private lateinit var categoryAdapter: Tab4Adapter1
    private lateinit var typeAdapter: Tab4Adapter2
    private lateinit var wordAdapter: Tab4Adapter3

    /**
     * -1 means nothing has been chosen yet; it is set together with mode before each ad.
     */
    private var selectedPosition = -1
    /**
     * 1 marks a category click and 2 a word click; any other value makes handleSelectedItem do
     * nothing.
     */
    private var mode = -1

    /**
     * Read-only view of mode for code outside this fragment.
     */
    val type: Int
        get() = mode

    /**
     * Index 0 is the all-data entry; the other entries must equal a word's typeName exactly to
     * match in onTypeClick.
     */
    private val typeNames = listOf(
        "全部数据",
        "可数名词",
        "不可数名词",
        "英语数词"
    )

    override fun initViews() = binding.run {
        setupStatusBar(statusBar)

        // ========== 翻译 ==========
        btnTranslate.setOnClickListener { onTranslateClick() }

        // ========== 分类（宫格） ==========
        categoryAdapter = Tab4Adapter1()
        rv.adapter = categoryAdapter
        // The column count 2 matches the first argument given to the decoration below.
        rv.setGridLayoutManager(2)
        rv.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                QMUIDisplayHelper.dp2px(mActivity, 10),
                QMUIDisplayHelper.dp2px(mActivity, 15)
            )
        )
        categoryAdapter.setList(Tab4Entity.getData())
        categoryAdapter.setOnItemClickListener(this@Tab4Fragment::onCategoryClick)

        // ========== 类型（横向） ==========
        typeAdapter = Tab4Adapter2()
        rv2.adapter = typeAdapter
        rv2.setHorizontalLayoutManager()
        typeAdapter.setList(typeNames)
        typeAdapter.setOnItemClickListener(this@Tab4Fragment::onTypeClick)

        // ========== 单词（宫格） ==========
        wordAdapter = Tab4Adapter3()
        rv3.adapter = wordAdapter
        rv3.setGridLayoutManager(2)
        rv3.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                QMUIDisplayHelper.dp2px(mActivity, 10),
                QMUIDisplayHelper.dp2px(mActivity, 15)
            )
        )

        // 初始加载全部数据
        wordAdapter.setList(
            Words.data.filter {
                // These are the same three types as the position-0 filter in onTypeClick, so the
                // starting list equals choosing 全部数据.
                it.typeName in listOf("可数名词", "不可数名词", "英语数词")
            }.toList()
        )

        wordAdapter.setOnItemClickListener(this@Tab4Fragment::onWordClick)
    }


    /* ================= 事件：翻译 ================= */
    private fun onTranslateClick(){
        ActivityNavigator.start(requireActivity(), TranslateActivity::class.java)
    }

    /* ================= 事件：分类 ================= */
    private fun onCategoryClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        mode = 1
        showAd()
    }

    /* ================= 事件：类型 ================= */
    private fun onTypeClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        typeAdapter.checkedPosition = position

        val filtered = if (position == 0) {
            // 【全部数据】
            Words.data.filter {
                it.typeName == "可数名词" ||
                        it.typeName == "不可数名词" ||
                        it.typeName == "英语数词"
            }
        } else {
            // 单一类型
            Words.data.filter { it.typeName == typeAdapter.getItem(position) }
        }

        wordAdapter.setList(filtered.toList())
    }

    /* ================= 事件：单词点击 ================= */
    private fun onWordClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mode = 2
        selectedPosition = position
        showAd()
    }

    private fun handleSelectedItem(){
        when (mode) {
            1 -> {
                // selectedPosition is looked up in the adapter only now, after the ad, so it reads
                // whatever item sits at that index at this moment.
                WordsActivity.start(mContext, categoryAdapter.getItem(selectedPosition).type)
            }

            2 -> {
                App.getContext().copyToClipboard(wordAdapter.getItem(selectedPosition).translation)
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posting to statusBar's message queue defers the action until after the current close
        // callback has returned.
        binding.statusBar.post { handleSelectedItem() }
    }
}
