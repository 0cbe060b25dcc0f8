/*
 * Holds a key, a file and an optional display name that falls back to the file's own name.
 */
package app.storage

import java.io.File

// 包含键、可选名称和文件的基本信息
class FileEntry(val key: String, private var name: String?, val file: File) {
    constructor(key: String, file: File) : this(key, null, file)

    // 未指定名称时使用文件名
    fun getName(): String {
        return name ?: file.name
    }
}
