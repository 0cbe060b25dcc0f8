package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * The current book: zpid is its id, -1 when there is none.
 */
class EditModel : LitePalSupport() {
    var id: Long = 0
    var zpid: Long = 0
}
