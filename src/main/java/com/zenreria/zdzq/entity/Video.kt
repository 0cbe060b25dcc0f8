/*
 * Immutable title, image and time strings, with data-class equality and copy.
 */
package com.zenreria.zdzq.entity

data class Video(val title: String, val image: String, val time: String)
