/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package util

import android.widget.Toast
import com.zenreria.zdzq.App

object ToastUtils {
    @JvmStatic
    fun show(msg: String) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
