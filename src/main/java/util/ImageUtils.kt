/*
 * Turns base64 text into a Bitmap and writes bitmaps as PNG files, named by the current time,
 * under a given directory.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File
import java.io.FileOutputStream

object ImageUtils {
    // base64 文本解码成图片
    fun decodeImage(base64: String): Bitmap {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    // 以时间戳命名保存为 PNG，返回保存的文件
    fun saveImage(context: Context, bitmap: Bitmap, dir: String): File {
        val file = File(dir, "${System.currentTimeMillis()}.png")
        // Creates any missing directories first so that the stream can open the file.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
