/*
 * Holds one string in a LitePal-backed model so it can be saved.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

data class Muse(
    val str: String
) : LitePalSupport()
