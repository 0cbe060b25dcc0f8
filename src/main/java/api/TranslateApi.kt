/*
 * Each call starts its own worker thread. The thread writes every form part straight to the
 * connection's output stream and closes it, then reads the status and the body. The handler is
 * created before the thread starts, and each outcome is posted through it.
 */
package api

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.translate.ServiceUrls
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

// 图片翻译：multipart 提交 image/from/to，原样返回 JSON 文本；回调都在主线程
object TranslateApi {
    fun translate(context: Context, path: String, from: String, to: String, callback: TranslateCallback) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            try {
                val file = File(path)
                // The boundary includes the current time in milliseconds, so consecutive requests
                // use different delimiters.
                val boundary = "----translate" + System.currentTimeMillis()
                // ServiceUrls.picture is read on every call, so an address assigned before the
                // call takes effect for it.
                val conn = URL(ServiceUrls.picture).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                conn.outputStream.use { out ->
                    for ((name, value) in listOf("from" to from, "to" to to)) {
                        // The text parts come first, from and then to, and each value ends with
                        // CRLF before the next delimiter.
                        out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n".toByteArray())
                    }
                    // The image part's filename is the last segment of path: for /a/b/photo.jpg it
                    // is photo.jpg.
                    out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"image\"; filename=\"${file.name}\"\r\n" +
                            "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
                    // The whole file is read into memory at once; a missing or unreadable file
                    // throws and ends in onError.
                    out.write(file.readBytes())
                    // The closing delimiter carries two trailing dashes, which ends the multipart
                    // body.
                    out.write("\r\n--$boundary--\r\n".toByteArray())
                }
                // Any status other than 200, even another 2xx code, goes to onError with the
                // numeric code appended to the prefix.
                if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                    handler.post { callback.onError("请求失败：" + conn.responseCode) }
                    return@Thread
                }
                val body = conn.inputStream.bufferedReader().use { it.readText() }
                handler.post { callback.onSuccess(body) }
            } catch (e: Exception) {
                // Any exception from the file, the connection or the body read lands here; an
                // exception without a message leaves the word null after the prefix.
                handler.post { callback.onError("请求失败：" + e.message) }
            }
        }.start()
    }
}
