package com.zenreria.zdzq.entity

/**
 * An oral phrase: id names its sound file, zh and en are its two texts.
 */
data class OralModel(val id: String, val zh: String, val en: String)
