package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * A chapter: zjnum is its number within the book whose id is zpid.
 */
class ZjModel(var name: String = "", var zjnum: Int = 0) : LitePalSupport() {
    var id: Long = 0
    var zpid: Long = 0
    var content: String = ""
}
