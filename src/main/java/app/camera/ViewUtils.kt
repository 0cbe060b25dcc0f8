/*
 * Kotlin extension helpers for views: a click debounce, compact count formatting, RecyclerView
 * layout managers and top-bar setup. The layout helpers return the same view for chaining.
 */
package app.camera

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Shared by every view that uses the debounce, so a click on one view also blocks clicks on any
 * other view within the delay.
 */
private var lastClickTime: Long =0

fun  View.setOnDebouncedClickListener(debounceDelay: Long = 500, onClick: (View)->Unit) =
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Only accepted clicks update the time, so ignored clicks do not extend the window.
            // The zero check lets the first click through.
            if (lastClickTime == 0L || currentTime - lastClickTime >= debounceDelay) {
                lastClickTime = currentTime
                onClick(it)
            }
        }

/**
 * Format count (e.g. 63995 to 6.4万 )
 */
fun formatCount(count: Int): String {
    // 63995 / 10000.0 = 6.3995 formats as "6.4万". 10000 gives "1.0万", which the replace turns into
    // "1万".
    return if (count < 10000) {
        count.toString()
    } else
        String.format("%.1f万", count / 10000.0).replace(".0万", "万")
}

/**
 * 设置GridLayout
 */
fun RecyclerView.setGridLayoutManager(span: Int): RecyclerView {
    return this.apply {
        layoutManager = GridLayoutManager(context, span)
    }
}

/**
 * 设置线性横向布局
 */
fun RecyclerView.setHorizontalLayoutManager(): RecyclerView {
    return this.apply {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }
}

/**
 * 初始化TopBar
 */
fun QMUITopBarLayout.initTopBar(title: String, onBack: QMUITopBarLayout.() -> Unit): QMUITopBarLayout {
    return this.apply {
        setTitle(title)
        addLeftBackImageButton().setOnClickListener {
            onBack(this)
        }
    }
}

fun RecyclerView.setLinearLayoutManager(): RecyclerView {
    return this.apply {
        layoutManager = LinearLayoutManager(context)
    }
}
