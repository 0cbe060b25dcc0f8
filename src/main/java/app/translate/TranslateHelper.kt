/*
 * Runs each request on its own thread and returns the translated lines joined into one string to a
 * Kotlin lambda. Unlike TranslateApi it checks no status code, and a failure reaches only the log.
 */
package app.translate

import android.app.Activity
import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

// 文字翻译：表单提交 q/from/to，结果 trans_result[].dst 在界面线程交给 callback
object TranslateHelper {
    fun translate(activity: Activity, text: String, from: String, to: String, callback: (String) -> Unit) {
        Thread {
            try {
                val conn = URL(ServiceUrls.text).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // Only the text is URL-encoded; from and to are inserted as given, so they must
                // already be plain form values such as en or zh.
                val form = "q=${URLEncoder.encode(text, "UTF-8")}&from=$from&to=$to"
                conn.outputStream.use { it.write(form.toByteArray()) }
                // An error status of 400 or above makes inputStream throw, which ends in the catch
                // block just like a parse error.
                val json = JSONObject(conn.inputStream.bufferedReader().use { it.readText() })
                val lines = json.getJSONArray("trans_result")
                // Each trans_result entry's dst becomes one line: entries with dst Hello and World
                // give Hello, a newline and World, and an empty array gives an empty string.
                val result = (0 until lines.length()).joinToString("\n") { lines.getJSONObject(it).getString("dst") }
                // This runs on the worker thread, so runOnUiThread posts the callback to the UI
                // thread rather than calling it directly.
                activity.runOnUiThread { callback(result) }
            } catch (e: Exception) {
                // A failure leaves the result as it was; nothing is called back.
                Log.e("TranslateHelper", "translate failed", e)
            }
        }.start()
    }
}
