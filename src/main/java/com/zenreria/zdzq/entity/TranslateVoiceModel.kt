package com.zenreria.zdzq.entity

/**
 * viewType is the layout resource of the bubble.
 */
class TranslateVoiceModel(val viewType: Int) {
    var content: String = ""
    var translation: String = ""
}
