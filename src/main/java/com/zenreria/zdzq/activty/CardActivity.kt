/*
 * Lists the cards stored under one type passed in the intent, copies a card's content to the
 * clipboard on tap, and adds cards through InputDialogFragment. initViews reads the title and type
 * from the launching intent. loadCards queries the Card table by that type and hands the same list
 * to the adapter, so row positions index cards directly. The add button opens the dialog with this
 * activity as listener, and onConfirm saves the new Card and reloads the list.
 */
package com.zenreria.zdzq.activty

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.setOnDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.CardAdapter
import com.zenreria.zdzq.databinding.ActivityCardBinding
import com.zenreria.zdzq.entity.Card
import com.zenreria.zdzq.fragment.InputDialogFragment
import org.litepal.LitePal

class CardActivity : AdActivity<ActivityCardBinding>(),
    InputDialogFragment.ConfirmListener {

    // 卡片列表适配器
    private var cardAdapter: CardAdapter = CardAdapter()

    // 卡片数据列表
    private var cards: List<Card> = mutableListOf()

    // 当前卡片类型
    private var type = ""

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 卡片列表项点击事件
     * @param i 点击的卡片位置
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // cards is the list given to the adapter in loadCards, so position i matches the tapped
        // row.
        copyToClipboard(mContext, cards[i].content)
    }

    /**
     * 初始化视图和事件
     */
    override fun initViews() {
        // 获取标题
        val title = intent.getStringExtra("title")

        // 获取卡片类型
        type = intent.getStringExtra("type").toString()

        // 返回按钮点击事件
        binding.backButton.setOnClickListener { onBackClick(it) }

        // 设置页面标题
        binding.titleText.text = title

        // 设置卡片列表
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = cardAdapter
        }

        // 卡片项点击事件
        cardAdapter.setOnItemClickListener { adapter, view, i ->
            onItemClick(adapter, view, i)
        }

        // 设置空视图布局
        cardAdapter.setEmptyView(R.layout.empty_ui)

        // 添加按钮点击事件 - 显示添加卡片对话框
        binding.addButton.setOnDebouncedClickListener { showInputDialog() }
        // Runs after the adapter and empty view are set, so a type without cards shows empty_ui.
        loadCards()
    }

    /**
     * 显示输入对话框
     * 用于添加新卡片
     */
    fun showInputDialog() {
        // this@CardActivity is needed inside apply, where an unqualified this is the fragment.
        val inputDialogFragment = InputDialogFragment().apply {
            setType(this@CardActivity.type)  // 设置卡片类型
            setListener(this@CardActivity)  // 设置监听器
        }
        inputDialogFragment.show(supportFragmentManager, "")
    }

    /**
     * 加载卡片数据
     * 根据当前类型从数据库加载卡片并更新列表
     */
    fun loadCards() {
        // Each call replaces cards with a fresh query result; a type with no rows gives an empty
        // list.
        cards = LitePal.where("type = ?", type).find(Card::class.java)
        cardAdapter.setList(cards)
    }

    /**
     * 复制文本到剪贴板
     * @param context 上下文
     * @param text 要复制的文本
     */
    fun copyToClipboard(context: Context, text: String) {
        // Any exception is only logged, and no toast is shown then.
        try {
            // 获取剪贴板管理器
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // 设置剪贴内容
            val clip = ClipData.newPlainText("", text)
            clipboard?.setPrimaryClip(clip)
            // 显示提示
            Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e("Clipboard", "复制失败: ${e.message}")
        }
    }

    /**
     * 确认对话框结果回调
     * @param type 卡片类型
     * @param name 卡片名称
     * @param content 卡片内容
     * @param uri URI
     */
    override fun onConfirm(type: String, name: String, content: String, uri: Uri?) {
        // 创建并保存新卡片
        Card().apply {
            // The type comes back from the dialog, which received it through setType in
            // showInputDialog; a missing URI is stored as an empty path.
            this.type = type
            this.name = name
            this.content = content
            this.path = uri?.toString() ?: ""
        }.save()

        // 刷新卡片列表
        loadCards()
    }

    /**
     * Returns the type read from the intent in initViews.
     */
    fun getType() = type
}
