/*
 * Ignores the action index and writes no data, so cancelling leaves the chapter as it was.
 */
package com.zenreria.zdzq.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * 取消按钮：关闭章节名称对话框
 */
class ChapterCancelListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
