/*
 * Gives the content behind a Uri a local File whose name comes from FileNameUtils.timestamp.
 */
package app.camera

import android.content.Context
import android.net.Uri
import app.streams.copyTo
import java.io.File
import java.io.FileOutputStream

object UriFileHelper {
    // 将uri的内容复制到应用私有目录下的新文件，失败返回null
    fun uriToFile(context: Context, uri: Uri): File? = try {
        // Two calls within the same millisecond get the same name, so the second write replaces
        // the first file.
        val file = File(context.filesDir, "img_" + FileNameUtils.timestamp() + ".jpg")
        // A null stream from the resolver throws here and turns into the null result like any
        // other error.
        context.contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
        }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
