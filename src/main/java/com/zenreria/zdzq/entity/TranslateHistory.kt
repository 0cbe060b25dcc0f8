/*
 * LitePal-stored word with its translation and type; because every parameter has a default, the
 * class also has a no-argument constructor.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

class TranslateHistory(
    var word: String = "",
    var translation: String = "",
    var type: String = ""
) : LitePalSupport() {
    var id: Long = 0
}
