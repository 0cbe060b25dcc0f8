/*
 * Pairs a Chinese part-of-speech label with a mipmap image id; getData builds a new fixed six-item
 * list on each call, in the order written.
 */
package com.zenreria.zdzq.entity

import com.kocz.kbweyhcx.sehwa.R

data class Tab4Entity(var type: String, var resId: Int) {

    companion object {
        fun getData(): List<Tab4Entity> {
            return listOf(
                Tab4Entity("普通名词", R.mipmap.tab4_img1),
                Tab4Entity("专有名词", R.mipmap.tab4_img2),
                Tab4Entity("动词", R.mipmap.tab4_img3),
                Tab4Entity("形容词", R.mipmap.tab4_img4),
                Tab4Entity("副词", R.mipmap.tab4_img5),
                Tab4Entity("代词", R.mipmap.tab4_img6),
            )
        }
    }

}
