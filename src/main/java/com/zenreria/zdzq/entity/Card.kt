/*
 * LitePal-stored record whose four string columns are exposed as plain Java fields through
 * @JvmField.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

class Card : LitePalSupport() {
    var id: Long = 0
    @JvmField var type: String = ""
    @JvmField var name: String = ""
    @JvmField var content: String = ""
    @JvmField var path: String = ""
}
