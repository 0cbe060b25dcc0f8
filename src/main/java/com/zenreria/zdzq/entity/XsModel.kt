package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * A novel shipped with the app (assets/novels.json), image being its cover.
 */
class XsModel : LitePalSupport() {
    var id: Long = 0
    var name: String = ""
    var type: String = ""
    var image: String = ""
    var content: String = ""
}
