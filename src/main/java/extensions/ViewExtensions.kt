/*
 * Switches a view between GONE and VISIBLE, so a hidden view takes no layout space.
 */
package extensions

import android.view.View

fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}
