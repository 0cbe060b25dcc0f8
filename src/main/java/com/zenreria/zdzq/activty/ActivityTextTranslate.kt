/*
 * Text translation screen that sends the typed text from Chinese to English through
 * TranslateHelper and records each result as history. The start button runs translate; empty input
 * clears the output and skips the call. Otherwise the callback hands the result to
 * showTranslation, which displays it and saves a TranslateHistory row labelled as text
 * translation.
 */
package com.zenreria.zdzq.activty

import android.view.View
import app.translate.TranslateHelper
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityTextTranslateBinding
import com.zenreria.zdzq.entity.TranslateHistory

class ActivityTextTranslate : AdActivity<ActivityTextTranslateBinding>() {
    /**
     * A fixed language pair; nothing in this class changes either value.
     */
    private var sourceLang = "zh"
    private var targetLang = "en"

    private fun onBackClick(view: View) {
        finish()
    }

    private fun bindTranslateClick() {
        binding.startButton.setOnClickListener {
            onTranslateClick(it)
        }
    }

    private fun onTranslateClick(view: View) {
        translate()
    }

    private fun translate() {
        val content = binding.translateEdit.text.toString()
        // Empty input saves no history row.
        if (content.isEmpty()) {
            binding.translateText.text = ""
        } else {
            TranslateHelper.translate(this, content, sourceLang, targetLang) { result ->
                showTranslation(result)
            }
        }
    }

    private fun showTranslation(result: String) {
        binding.translateText.text = result
        // The source text is read from the input box again when the result arrives, so it holds
        // whatever the box shows at that moment.
        TranslateHistory(
            binding.translateEdit.text.toString(),
            binding.translateText.text.toString(),
            "文字翻译"
        ).save()
    }

    override fun initViews() {
        binding.topBar.setTitle("文字翻译")
        binding.topBar.addLeftBackImageButton().setOnClickListener {
            onBackClick(it)
        }
        // 绑定翻译按钮点击事件
        bindTranslateClick()
    }
}
