/*
 * Shows one book with its cover, name, type, intro and chapter list, and sends most button taps
 * through an ad before navigating. The book id comes from the first EditModel row's zpid each time
 * loadData runs: in initViews, in onResume and after a chapter is added. A tap stores its intent
 * in mode (and the row in position) and calls showAd; when the ad closes, onAdClosed posts
 * openNextPage, which reads mode to choose the next screen. The add-chapter dialog skips the ad
 * and saves through ChapterNameConfirmListener, which reads getBookId and calls refreshChapters.
 */
package com.zenreria.zdzq.activty

import android.text.InputType
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.ActivityNavigator
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.zjAdapter
import com.zenreria.zdzq.databinding.ActivityAddzjBinding
import com.zenreria.zdzq.entity.EditModel
import com.zenreria.zdzq.entity.ZjModel
import com.zenreria.zdzq.entity.ZpModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import org.litepal.LitePal

class AddZJActivity : AdActivity<ActivityAddzjBinding>() {
    // 书籍ID
    private var bookId: Long = 0L

    // 章节列表适配器
    private var adapter = zjAdapter()

    // 操作类型: 0-打开书籍信息页, 2-编辑章节, 其他-不跳转
    private var mode = -1

    // 选中的章节位置
    private var position = -1

    /**
     * Read by ChapterNameConfirmListener to tag and number new chapters; holds the zpid last read
     * in loadData.
     */
    fun getBookId() = bookId

    fun getType() = mode

    /**
     * 跳转到下一页（书籍信息或章节编辑）
     */
    private fun openNextPage() {
        // mode and position must still hold the values set by the tap that showed the ad.
        when (mode) {
            // 添加书籍/编辑书籍
            0 -> {
                // A negative id means no book is stored yet, so the form opens blank for a new
                // book; otherwise it opens with the id to edit.
                if (bookId < 0) {
                    ActivityNavigator.start(this, AddxsActivity::class.java)
                } else {
                    ActivityNavigator.start(this, AddxsActivity::class.java, "id" to bookId)
                }
            }

            // 编辑章节
            2 -> {
                // position is the row saved in onItemClick; the chapter's database id is passed,
                // not the row index.
                ActivityNavigator.start(this, EditActivity::class.java, "id" to adapter.getItem(position).id)
            }

        }
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 添加章节按钮点击事件
     */
    private fun onAddChapterClick(view: View) {
        // With no book yet, mode becomes 3, which openNextPage does not act on; the dialog opens
        // either way.
        if (bookId < 0) {
            mode = 3
        }
        showAddChapterDialog()
    }

    /**
     * 书籍信息按钮点击事件
     */
    private fun onAddBookClick(view: View) {
        mode = 0
        showAd()
    }

    /**
     * 操作类型1按钮点击事件
     */
    private fun onEditBookClick(view: View) {
        // Of the three button modes, only 0 leads to another screen after the ad.
        mode = 1
        showAd()
    }

    /**
     * 封面点击事件
     */
    private fun onCoverClick(view: View) {
        mode = 3
        showAd()
    }

    /**
     * 章节列表项点击事件
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        mode = 2
        position = i
        showAd()
    }

    /**
     * 加载书籍数据和章节列表
     */
    private fun loadData() {
        // The first EditModel row's zpid, written by AddxsActivity after a save, decides which
        // book is shown.
        val id = LitePal.findFirst(EditModel::class.java).zpid
        bookId = id
        Log.e("pwc", "id: $id")
        // For a zpid of -1 or lower the views and list are left as they were.
        if (id > -1) {
            // 根据ID加载书籍数据
            val book = LitePal.find(ZpModel::class.java, id)

            // 加载该书籍的章节列表
            val items = LitePal.where("zpid = ?", id.toString()).find(ZjModel::class.java)

            // 加载书籍封面
            Glide.with(mActivity).load(book.path).into(binding.coverImage)

            // 设置书籍信息
            binding.nameText.setText(book.name)
            binding.typeText.setText(book.type)
            binding.introText.setText(book.janjie)

            // 填充章节列表数据
            adapter.setList(items)
        }
    }

    /**
     * 显示添加章节对话框
     */
    private fun showAddChapterDialog() {
        // 创建输入框对话框
        val builder = QMUIDialog.EditTextDialogBuilder(mActivity)
        // The confirm listener gets the builder to read the typed name and this activity to read
        // the book id and refresh the list.
        builder.setTitle("章节名称")
            .setPlaceholder("在此输入章节名称")
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消", ChapterCancelListener())
            .addAction("确定", ChapterNameConfirmListener(builder, this))
            .show()
    }

    /**
     * 刷新章节列表
     */
    fun refreshChapters() {
        // Called by ChapterNameConfirmListener after saving a chapter so the new row appears.
        loadData()
    }

    /**
     * 初始化视图和事件
     */
    override fun initViews() {
        // 返回按钮
        binding.backButton.setOnClickListener { onBackClick(it) }

        // 添加章节按钮
        binding.addChapterButton.setOnClickListener { onAddChapterClick(it) }

        // 书籍信息按钮
        binding.bookInfoButton.setOnClickListener { onAddBookClick(it) }

        // 操作类型1按钮
        binding.editBookButton.setOnClickListener { onEditBookClick(it) }

        // 封面
        binding.coverImage.setOnClickListener { onCoverClick(it) }

        // 设置章节列表
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mActivity)
            // this@AddZJActivity is needed because inside run, adapter refers to the
            // RecyclerView's own property.
            adapter = this@AddZJActivity.adapter
        }

        // 章节列表项点击事件
        adapter.setOnItemClickListener { adapter, view, i ->
            onItemClick(adapter, view, i)
        }

        // 加载数据
        loadData()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // 根据操作类型打开下一页
        binding.recyclerView.post {
            // post defers navigation to the main thread queue, so it runs after the ad close
            // callback returns.
            openNextPage()
        }
    }

    /**
     * 页面恢复时刷新数据
     */
    override fun onResume() {
        super.onResume()
        // Reloads when returning from AddxsActivity or EditActivity so edits and a newly saved
        // book show up.
        loadData()

    }
}
