package com.zenreria.zdzq.entity

/**
 * The picture translation reply; error_code 0 means success and data.pasteImg holds the image.
 */
class PictureTranslateModel(
    val error_code: Int = 0,
    val error_msg: String? = null,
    val data: Data = Data()
) {
    class Data(val pasteImg: String = "")
}
