package com.zenreria.zdzq.activty

import android.widget.Toast
import com.zenreria.zdzq.entity.ZjModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import org.litepal.LitePal

/**
 * 章节名称确认监听器
 *
 * @param builder 对话框构造器
 * @param activity 所属的Activity实例
 */
class ChapterNameConfirmListener(
    private val builder: QMUIDialog.EditTextDialogBuilder,
    private val activity: AddZJActivity
) : QMUIDialogAction.ActionListener {

    /**
     * 确认按钮点击事件处理
     */
    override fun onClick(dialog: QMUIDialog, i: Int) {
        // Empty input keeps the dialog open and only shows a toast.
        val chapterName = builder.editText.text

        // 验证输入是否有效
        if (chapterName.isNotEmpty()) {
            // 为当前书籍添加章节
            val latestChapterNumber = LitePal
                .where("zpid = ?", activity.getBookId().toString())
                .max(ZjModel::class.java, "zjnum", Int::class.java)

            // Numbers continue after this book's highest zjnum; for example, a max of 4 gives
            // chapter 5, and a book without chapters starts at 1.
            val newChapter = ZjModel(
                chapterName.toString(),
                latestChapterNumber + 1
            )
            // The owning book is set before saving so loadData's zpid query finds the chapter.
            newChapter.zpid = activity.getBookId()
            newChapter.save()

            // 刷新章节列表
            activity.refreshChapters()

            // 关闭对话框
            dialog.dismiss()
        } else {
            // 显示错误提示
            Toast.makeText(activity, "请填入章节名称", Toast.LENGTH_SHORT).show()
        }
    }
}
