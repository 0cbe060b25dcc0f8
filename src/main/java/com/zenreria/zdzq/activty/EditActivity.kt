/*
 * Does its LitePal reads and writes on the main thread. The chapter is saved before the book's
 * total is summed, so the sum already counts the new text.
 */
package com.zenreria.zdzq.activty

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.ZjModel
import com.zenreria.zdzq.entity.ZpModel
import org.litepal.LitePal

/**
 * Edits the text of the chapter whose id comes in the "id" extra. Saving also sets the book's
 * allNum to the characters of all its chapters.
 */
class EditActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit)
        // A missing extra gives id 0; when no row has the id, find returns null and !! throws, so
        // the screen cannot open.
        val chapter = LitePal.find(ZjModel::class.java, intent.getLongExtra("id", 0))!!
        val content = findViewById<EditText>(R.id.et_content)
        findViewById<TextView>(R.id.tv_title).text = chapter.name
        // The edit field starts with the stored text and the title shows the chapter name, which
        // this screen never changes.
        content.setText(chapter.content)
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            chapter.content = content.text.toString()
            chapter.save()
            // With two chapters of 100 and 250 characters, allNum becomes 350; length counts
            // UTF-16 units, so each Chinese character counts as one. A chapter whose zpid matches
            // no book is still saved, but no total changes.
            LitePal.find(ZpModel::class.java, chapter.zpid)?.let { book ->
                book.allNum = LitePal.where("zpid = ?", chapter.zpid.toString())
                    .find(ZjModel::class.java).sumOf { it.content.length }
                book.save()
            }
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
            // The screen closes after every save, so it handles one edit per visit.
            finish()
        }
    }
}
