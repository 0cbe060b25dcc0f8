/*
 * Checks typed text against a fixed list of words and regexes, paints each hit red, and reports
 * how many distinct hit texts were found. Patterns run in list order. A match that overlaps a
 * range already painted is skipped, so earlier patterns win over later ones when their matches
 * share characters.
 */
package com.zenreria.zdzq.activty

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivitySensitiveWordsBinding
import app.camera.setOnDebouncedClickListener

/**
 * 敏感词识别页面：输入文本，正则匹配，红色高亮，统计命中数
 */
class SensitiveWordsActivity : AdActivity<ActivitySensitiveWordsBinding>() {

    /**
     * Reset to zero at the start of each check and set again from the distinct hit texts.
     */
    private var wordCount = 0
    var inputText: String = ""

    private val sensitivePatterns = listOf(
        "机密", "账号", "身份证", "手机号", "银行卡", "验证码", "短信", "地址",
        "电话", "绝密", "诈骗", "赌博", "毒品", "嫖娼", "约炮", "密码",
        "\\d{3}-\\d{8}",
        "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}",
        "(?<=\\D|^)(1[3-9]\\d{9})(?=\\D|$)|",
        "\\d{4}[ -]?\\d{4}[ -]?\\d{4}"
    )

    override fun initViews() {
        binding.image.setOnClickListener { finish() }
        binding.scIcon.setOnDebouncedClickListener {
            val input = binding.firstEditText.text.trim()
            if (input.isNotEmpty()) {
                inputText = input.toString()
                highlightSensitive(inputText)
            } else {
                Toast.makeText(this, "请先输入", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun highlightSensitive(text: String) {
        val spannable = SpannableString(text)
        val highlighted = mutableSetOf<String>()
        val usedRanges = mutableSetOf<IntRange>()
        wordCount = 0
        for (pattern in sensitivePatterns) {
            // Each pattern is compiled again on every check.
            val regex = Regex(pattern)
            val matches = regex.findAll(text)
            for (match in matches) {
                val word = match.value
                // 空匹配不算敏感词
                if (word.isEmpty()) continue
                // Every occurrence turns red; each distinct matched text is counted once. If "密码"
                // appears three times, all three turn red and the count is 1.
                val range = match.range
                // A match that overlaps an earlier hit is dropped completely: it is neither
                // painted nor counted.
                if (usedRanges.any { it.overlaps(range) }) continue
                // IntRange is inclusive but span ends are exclusive, so the end is last + 1. For
                // example, a match over indices 4..5 paints [4, 6).
                spannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    range.first, range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                usedRanges.add(range)
                highlighted.add(word)
            }
        }
        wordCount = highlighted.size
        // Every check shows its own result, zero hits included.
        binding.sensitiveLayout.visibility = View.VISIBLE
        binding.numText.text = "共发现 $wordCount 个敏感词"
        binding.wordsEditText.setText(spannable)
    }

    /**
     * Tests whether two inclusive ranges overlap. 0..3 and 3..5 overlap, because 0 <= 5 and 3 <=
     * 3. 0..2 and 3..5 do not, because 3 <= 2 fails.
     */
    fun IntRange.overlaps(other: IntRange): Boolean {
        return first <= other.last && other.first <= last
    }
}
