package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * A book: janjie is its introduction, path its cover file, allNum the characters of all its chapters.
 */
class ZpModel : LitePalSupport() {
    var id: Long = 0
    var name: String? = null
    var type: String? = null
    var janjie: String? = null
    var path: String? = null
    var allNum: Int = 0
}
