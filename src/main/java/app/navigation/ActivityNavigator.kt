/*
 * Starts an activity with key-value pairs packed into its extras by bundleOf, which throws for
 * value types a Bundle cannot hold.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

object ActivityNavigator {
    // 启动Activity，pairs作为extras传入
    fun start(context: Context, cls: Class<*>, vararg pairs: Pair<String, Any?>) {
        context.startActivity(Intent(context, cls).putExtras(bundleOf(*pairs)))
    }
}
