/*
 * Copies a stream to its end through one reusable buffer and returns the total byte count.
 */
package app.streams

import java.io.InputStream
import java.io.OutputStream

// 将输入流全部复制到输出流，返回复制的字节数
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    val buffer = ByteArray(bufferSize)
    var len: Int
    var size: Long = 0L
    // read returns -1 at the end of the stream, which ends the loop.
    while (read(buffer).also { len = it } >= 0) {
        out.write(buffer, 0, len)
        size += len.toLong()
    }
    return size
}
