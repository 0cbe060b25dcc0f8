package data

import com.zenreria.zdzq.App
import com.zenreria.zdzq.entity.OralModel

/**
 * Reads the oral phrases of one type from assets/oral/<type>.txt, one "id|中文|English" per line.
 */
class DataLoader private constructor() {
    fun readLines(type: String?): List<String> =
        App.getContext().assets.open("oral/$type.txt").bufferedReader().readLines().filter { it.isNotBlank() }

    fun parseItems(lines: List<String>): List<OralModel> =
        lines.map { line -> line.split("|").let { OralModel(it[0], it[1], it[2]) } }

    companion object {
        private val instance = DataLoader()

        @JvmStatic
        fun getInstance() = instance
    }
}
