/*
 * Loads the XsModel named by an id extra and shows its name above its content, converted from
 * HTML.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.XsModel
import org.litepal.LitePal

/**
 * Shows the whole text of one novel.
 */
class FullScreenReaderActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_NOVEL_ID = "extra_novel_id"

        /**
         * The id goes under the private extra key that onCreate reads back.
         */
        fun start(context: Context, novelId: Long) {
            context.startActivity(Intent(context, FullScreenReaderActivity::class.java).putExtra(EXTRA_NOVEL_ID, novelId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_reader)
        // Without the extra the id is -1, which matches no row, so novel is null.
        val novel = LitePal.find(XsModel::class.java, intent.getLongExtra(EXTRA_NOVEL_ID, -1))
        // A null novel sets the text to null, which leaves the view empty; the string template
        // turns the Spanned into plain text, so its styling is lost.
        findViewById<TextView>(R.id.tv_content).text =
            novel?.let { "${it.name}\n\n${Html.fromHtml(it.content, Html.FROM_HTML_MODE_LEGACY)}" }
    }
}
