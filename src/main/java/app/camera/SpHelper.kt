/*
 * Reads and writes long values in a private SharedPreferences file that open can switch at any
 * time. putLong drops a write unless the latest open call allowed writes.
 */
package app.camera

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences by name; writes are kept only while the store is editable.
 */
class SpHelper(private val context: Context, name: String) {
    private var sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * This starts false, so writes made before open is called with true are dropped.
     */
    private var editable = false

    /**
     * Swaps the file for every later read and write and replaces the writable flag.
     */
    fun open(name: String, editable: Boolean) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        this.editable = editable
    }

    fun setEditable(name: String, editable: Boolean) = open(name, editable)

    fun getLong(key: String, default: Long): Long = sp.getLong(key, default)

    fun putLong(key: String, value: Long) {
        // apply saves in the background and does not report failure.
        if (editable) sp.edit().putLong(key, value).apply()
    }
}
