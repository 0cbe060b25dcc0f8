/*
 * Builds new lists for the language pickers and the bubble-style sample screens. Each getZt
 * function passes three lines in one language to dialogue. That function pairs them with fixed
 * Chinese lines and turns them into TranslateVoiceModel items. Each item's layout id chooses the
 * left or the right bubble.
 */
package app.camera

import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.entity.TranslateVoiceModel

/**
 * Sample dialogue for each language pair (Chinese in the left bubble, the other language in the
 * right one), and the languages offered for picture translation.
 */
object PhraseLists {

    /**
     * code is the short language code and title is its Chinese label.
     */
    data class LanguageModel(val code: String, val title: String)

    /**
     * Only the source list has the auto entry, so detection can be chosen only for the source
     * side.
     */
    fun sourceLanguages() = listOf(
        LanguageModel("auto", "自动检测"), LanguageModel("zh", "中文"), LanguageModel("en", "英语"),
        LanguageModel("jp", "日语"), LanguageModel("kor", "韩语")
    )

    /**
     * The target list has the same four languages in a different order, with en first.
     */
    fun targetLanguages() = listOf(
        LanguageModel("en", "英语"), LanguageModel("zh", "中文"), LanguageModel("jp", "日语"), LanguageModel("kor", "韩语")
    )

    /**
     * A left item holds the Chinese in content and the other language in translation.
     */
    private fun left(zh: String, other: String) =
        TranslateVoiceModel(R.layout.item_translate_voice_left).apply { content = zh; translation = other }

    /**
     * A right item is the mirror image: content holds the other language and translation holds the
     * Chinese.
     */
    private fun right(other: String, zh: String) =
        TranslateVoiceModel(R.layout.item_translate_voice_right).apply { content = other; translation = zh }

    // 问候、问路、问价三句
    private fun dialogue(hello: String, station: String, price: String): MutableList<TranslateVoiceModel> =
        mutableListOf(left("你好，很高兴认识你。", hello), right(station, "火车站在哪里？"), left("这个多少钱？", price))

    /**
     * Every call returns a new mutable list, so a caller may change it without affecting other
     * callers; the order is left, right, left.
     */
    fun getZtE() = dialogue("Hello, nice to meet you.", "Where is the train station?", "How much is this?")

    /**
     * The Japanese dialogue; its lines are in the same order as the English one: greeting,
     * station, price.
     */
    fun getZtJ() = dialogue("こんにちは、はじめまして。", "駅はどこですか？", "これはいくらですか？")

    fun getZtK() = dialogue("안녕하세요, 만나서 반갑습니다.", "기차역이 어디에 있어요?", "이거 얼마예요?")

    fun getZtT() = dialogue("สวัสดีครับ ยินดีที่ได้รู้จัก", "สถานีรถไฟอยู่ที่ไหนครับ", "อันนี้ราคาเท่าไหร่ครับ")

    /**
     * The German set follows the same pattern; only the three foreign strings differ between the
     * getZt functions.
     */
    fun getZtG() = dialogue("Hallo, freut mich, Sie kennenzulernen.", "Wo ist der Bahnhof?", "Wie viel kostet das?")

    fun getZtR() = dialogue("Здравствуйте, приятно познакомиться.", "Где находится вокзал?", "Сколько это стоит?")

    fun getZtF() = dialogue("Bonjour, enchanté de faire votre connaissance.", "Où est la gare ?", "Combien ça coûte ?")

    /**
     * The Spanish dialogue uses the same three Chinese lines as all the other sets.
     */
    fun getZtS() = dialogue("Hola, mucho gusto.", "¿Dónde está la estación de tren?", "¿Cuánto cuesta esto?")
}
