/*
 * Builds millisecond-precision timestamp strings from the current local time, which UriFileHelper
 * uses for file names.
 */
package app.camera

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileNameUtils {
    // 形如 20240101_120000_000 的时间戳，用作文件名
    fun timestamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date())
}
