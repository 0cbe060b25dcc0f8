package dialog

import android.app.Dialog
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import app.camera.PhraseLists

/**
 * A dialog listing the titles of the items; a tap hands the dialog and the index to the listener.
 */
class ListDialog(context: Context) : Dialog(context) {
    fun setItems(items: List<PhraseLists.LanguageModel>, listener: (ListDialog, Int) -> Unit): ListDialog {
        val listView = ListView(context)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { it.title })
        listView.setOnItemClickListener { _, _, position, _ -> listener(this, position) }
        setContentView(listView)
        return this
    }
}
