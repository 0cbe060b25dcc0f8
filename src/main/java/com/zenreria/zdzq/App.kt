/*
 * An Application subclass that keeps a static reference to itself and sets up the LitePal
 * database. It seeds the database when its tables are empty and offers helpers for the image
 * directory and the clipboard. getContext works only after onCreate has assigned the instance.
 */
package com.zenreria.zdzq

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import com.google.gson.Gson
import com.zenreria.zdzq.entity.EditModel
import com.zenreria.zdzq.entity.XsModel
import org.litepal.LitePal
import java.io.File

class App : Application() {

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getContext(): App = instance
    }

    /**
     * First start seeds the EditModel row (zpid -1: no current book) and the novels of
     * assets/novels.json.
     */
    override fun onCreate() {
        super.onCreate()
        // The instance is assigned before any database work, so code reached from the steps below
        // can already call getContext.
        instance = this
        LitePal.initialize(this)
        // Seeding happens only when the table is empty, so on a later start with rows those rows
        // are left as they are.
        if (LitePal.count(EditModel::class.java) == 0) {
            EditModel().apply { zpid = -1 }.save()
        }
        if (LitePal.count(XsModel::class.java) == 0) {
            // The asset is read whole into a string before parsing; a missing file throws here,
            // and nothing in onCreate catches it.
            val json = assets.open("novels.json").bufferedReader().use { it.readText() }
            // Every parsed novel is saved as its own row in array order; a malformed asset throws
            // and is not caught here.
            Gson().fromJson(json, Array<XsModel>::class.java).forEach { it.save() }
        }
    }

    /** The directory photos and exported images are written to. */
    fun savePath(): String {
        // Falls back to internal storage when getExternalFilesDir returns null.
        val dir = File(getExternalFilesDir(null) ?: filesDir, "images")
        // The folder is created on each call; an existing one is left as it is.
        dir.mkdirs()
        return dir.absolutePath
    }

    fun copyToClipboard(text: String) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", text))
        Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_SHORT).show()
    }
}
