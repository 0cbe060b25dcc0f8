/*
 * Pairs an English word with its part-of-speech abbreviation, a Chinese category and its Chinese
 * translation, and carries a fixed sample list.
 */
package com.zenreria.zdzq.entity

/**
 * typeName is the category (Tab4Entity) or chip type the word is listed under.
 */
data class Words(val word: String, val type: String, val typeName: String, val translation: String) {

    companion object {
        /**
         * There are 27 entries, three for each of nine typeName values; nouns fall under four of
         * these (普通名词, 专有名词, 可数名词, 不可数名词) while their type stays "n.", so grouping by typeName and
         * grouping by type give different groups.
         */
        val data: List<Words> = listOf(
            Words("book", "n.", "普通名词", "书"),
            Words("apple", "n.", "普通名词", "苹果"),
            Words("teacher", "n.", "普通名词", "老师"),
            Words("China", "n.", "专有名词", "中国"),
            Words("London", "n.", "专有名词", "伦敦"),
            Words("Monday", "n.", "专有名词", "星期一"),
            Words("run", "v.", "动词", "跑"),
            Words("write", "v.", "动词", "写"),
            Words("read", "v.", "动词", "读"),
            Words("happy", "adj.", "形容词", "快乐的"),
            Words("beautiful", "adj.", "形容词", "美丽的"),
            Words("quick", "adj.", "形容词", "快的"),
            Words("quickly", "adv.", "副词", "快速地"),
            Words("always", "adv.", "副词", "总是"),
            Words("very", "adv.", "副词", "非常"),
            Words("he", "pron.", "代词", "他"),
            Words("they", "pron.", "代词", "他们"),
            Words("myself", "pron.", "代词", "我自己"),
            Words("pen", "n.", "可数名词", "钢笔"),
            Words("chair", "n.", "可数名词", "椅子"),
            Words("dog", "n.", "可数名词", "狗"),
            Words("water", "n.", "不可数名词", "水"),
            Words("information", "n.", "不可数名词", "信息"),
            Words("furniture", "n.", "不可数名词", "家具"),
            Words("one", "num.", "英语数词", "一"),
            Words("twenty", "num.", "英语数词", "二十"),
            Words("first", "num.", "英语数词", "第一"),
        )
    }
}
