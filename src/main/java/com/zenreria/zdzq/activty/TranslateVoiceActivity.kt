/*
 * Runs a push-to-talk voice translation screen: holding the record button opens a recording dialog
 * and starts Baidu speech recognition between Chinese and a chosen language, and releasing it
 * stops recognition. Each finished sentence reaches the listener set in initViews. There it
 * becomes a left or right bubble by source language, is appended, saved as history and scrolled
 * into view. The language menu sets langIndex, and updateLanguage derives toLang, the second
 * speaker's label and the starter phrase list from it. recordDialog is shared state: while
 * non-null it marks a recording that ACTION_UP or a dismiss will end.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import com.baidu.translate.asr.TransAsrClient
import com.baidu.translate.asr.TransAsrConfig
import com.baidu.translate.asr.data.Language
import com.bumptech.glide.Glide
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.TranslateVoiceAdapter
import com.zenreria.zdzq.databinding.ActivityTranslateVoiceBinding
import com.zenreria.zdzq.entity.TranslateHistory
import com.zenreria.zdzq.entity.TranslateVoiceModel
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import extensions.setHidden
import app.camera.PermissionHelper
import app.camera.PhraseLists
import app.camera.setLinearLayoutManager

class TranslateVoiceActivity : AdActivity<ActivityTranslateVoiceBinding>() {

    private val dialogTitles = arrayOf("中英对话", "中日对话", "中韩对话", "中泰对话", "中德对话", "中俄对话", "中法对话", "中西对话")
    /**
     * Index into dialogTitles and the branch key in updateLanguage; 0 means English, matching the
     * initial toLang and phrase list.
     */
    private var langIndex = 0
    /**
     * Stays Chinese; only toLang changes, and the pair is swapped when the second speaker is
     * checked.
     */
    private var fromLang = Language.Chinese.abbreviation
    private var toLang = Language.English.abbreviation
    /**
     * Shown as the recording dialog's title; follows the checked radio button's text.
     */
    private var speakerLabel = "说中文"

    private var adapter: TranslateVoiceAdapter? = null
    /**
     * Built in initViews and released in onDestroy.
     */
    private var asrClient: TransAsrClient? = null
    private var recordDialog: Dialog? = null

    override fun initViews() {
        binding.backButton.setOnClickListener { finish() }
        // Clears the conversation by replacing the list with an empty one.
        binding.deleteButton.setOnClickListener { adapter?.setList(ArrayList()) }
        bindListeners()

        // Starts on the English phrases, consistent with langIndex 0.
        adapter = TranslateVoiceAdapter(PhraseLists.getZtE())
        binding.voiceRecycler.setLinearLayoutManager()
        binding.voiceRecycler.setAdapter(adapter)

        /* 初始化百度AsrClient */
        val config = TransAsrConfig("YOUR_APP_ID", "YOUR_SECRET_KEY")
        asrClient = TransAsrClient(mActivity, config).also {
            it.setRecognizeListener { result, message ->
                /*
                 * 回调返回：
                 * result 状态
                 * message 一段话结果 （RecognitionResult）
                 *
                 * RecognitionResult：
                 * from 源语言
                 * error 错误代码
                 * errorMsg 错误信息
                 * asrResult 语音识别转换的文字
                 * transResult 翻译结果
                 *
                 * 错误码取值 error = 0,表明识别成功
                 */
                if (result == 0) {
                    // Both codes must be 0: a non-zero result is ignored silently, while a
                    // non-zero error shows a tip.
                    if (message.error == 0) {
                        // Chinese speech goes on the left, anything else on the right; e.g. with
                        // speaker 2 checked and English spoken, from is English, so a right
                        // bubble.
                        val model = if (message.from == Language.Chinese.abbreviation) {
                            TranslateVoiceModel(R.layout.item_translate_voice_left)
                        } else {
                            TranslateVoiceModel(R.layout.item_translate_voice_right)
                        }
                        model.apply {
                            content = message.asrResult
                            translation = message.transResult
                        }
                        adapter?.addData(model)
                        TranslateHistory(model.content, model.translation, "录音翻译").save()
                        // Runs after addData, so itemCount already includes the new bubble.
                        scrollToBottom()
                    } else {
                        println("最终识别结果：${message.asrResult}")
                        println("语音翻译出错 错误码：${message.error} 错误信息：${message.errorMsg}")
                        showTip(binding.backButton, "识别失败！")
                    }
                }
            }
        }

        showBannerAd(binding.bannerView)
    }

    override fun onDestroy() {
        // Releases the recognizer before the activity's own teardown.
        asrClient?.destroy()
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        binding.languageText.setOnClickListener {
            QMUIDialog.MenuDialogBuilder(mContext).addItems(dialogTitles) { dialog, index ->
                dialog.dismiss()
                // Choosing the current language again keeps the conversation as it is.
                if (langIndex != index) {
                    langIndex = index
                    updateLanguage()
                }
            }.show()
        }
        binding.voiceRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = when (checkedId) {
                R.id.rb_translate_voice1 -> binding.voice1RadioButton
                R.id.rb_translate_voice2 -> binding.voice2RadioButton
                else -> return@setOnCheckedChangeListener
            }
            speakerLabel = radioButton.text.toString()
        }
        binding.recordButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Both permissions are required; otherwise they are requested and recording
                    // starts from the grant callback instead.
                    if (XXPermissions.isGranted(mActivity, Permission.RECORD_AUDIO, Permission.WRITE_EXTERNAL_STORAGE)) {
                        showRecordDialog()
                        asrClient?.apply {
                            if (binding.voice2RadioButton.isChecked) {
                                // Speaker 2 reverses the direction: the target language is heard
                                // and translated into Chinese.
                                startRecognize(toLang, fromLang)
                            } else {
                                startRecognize(fromLang, toLang)
                            }
                        }
                    } else PermissionHelper.requestPermission(
                        mContext, "录音和存储权限，用于录音和保存录音", "TranslateVoiceActivity",
                        {
                            startRecordingAfterPermission(binding)
                        },
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.RECORD_AUDIO
                    )
                }
                MotionEvent.ACTION_UP -> {
                    // Only acts while a dialog exists, so an UP without a started recording calls
                    // nothing.
                    recordDialog?.apply {
                        dismiss()
                        recordDialog = null
                        asrClient?.stopRecognize()
                    }
                }
            }
            // Consuming the touch keeps the button receiving the later ACTION_UP.
            true
        }
    }

    private fun startRecordingAfterPermission(binding: ActivityTranslateVoiceBinding) {
        showRecordDialog()
        // The finger was lifted while permission was asked, so no ACTION_UP comes: closing this
        // dialog stops the recording. After an ACTION_UP release recordDialog is already null.
        recordDialog?.setOnDismissListener {
            // The identity check stops recognition only when the dialog being dismissed is still
            // the current one.
            if (recordDialog === it) {
                recordDialog = null
                asrClient?.stopRecognize()
            }
        }
        asrClient?.apply {
            if (binding.voice2RadioButton.isChecked) {
                startRecognize(toLang, fromLang)
            } else {
                startRecognize(fromLang, toLang)
            }
        }
    }

    private fun scrollToBottom() {
        val voiceAdapter = adapter ?: return
        binding.voiceRecycler.scrollToPosition(voiceAdapter.itemCount - 1)
    }

    /**
     * 弹出自定义对话框
     */
    private fun showRecordDialog() {
        // Each call builds a new dialog and overwrites the reference.
        recordDialog = Dialog(this, R.style.CustomDialog)
        recordDialog!!.setContentView(R.layout.dialog_voice)
        recordDialog!!.findViewById<TextView>(R.id.tv_title).text = speakerLabel
        // Glide plays the recording animation inside the dialog.
        Glide.with(this).load(R.mipmap.ic_record_gif).into(recordDialog!!.findViewById<ImageView>(R.id.iv_record))
        recordDialog!!.show()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLanguage() {
        // E.g. langIndex 2 gives "中韩对话翻译".
        binding.languageText.text = dialogTitles[langIndex] + "翻译"
        // The else branch covers index 0, English.
        when (langIndex) {
            1 -> {
                toLang = Language.Japanese.abbreviation
                binding.voice2RadioButton.text = "日本語を話す"
                adapter?.setList(PhraseLists.getZtJ())
            }
            2 -> {
                toLang = Language.Korean.abbreviation
                binding.voice2RadioButton.text = "한국말을하다"
                adapter?.setList(PhraseLists.getZtK())
            }
            3 -> {
                toLang = Language.Thai.abbreviation
                binding.voice2RadioButton.text = "พูดภาษาไทย"
                adapter?.setList(PhraseLists.getZtT())
            }
            4 -> {
                toLang = Language.German.abbreviation
                binding.voice2RadioButton.text = "Sprechen Sie Deutsch"
                adapter?.setList(PhraseLists.getZtG())
            }
            5 -> {
                toLang = Language.Russian.abbreviation
                binding.voice2RadioButton.text = "говорить по - русски"
                adapter?.setList(PhraseLists.getZtR())
            }
            6 -> {
                toLang = Language.French.abbreviation
                binding.voice2RadioButton.text = "Français parlé"
                adapter?.setList(PhraseLists.getZtF())
            }
            7 -> {
                toLang = Language.Spanish.abbreviation
                binding.voice2RadioButton.text = "Habla español"
                adapter?.setList(PhraseLists.getZtS())
            }
            else -> {
                toLang = Language.English.abbreviation
                binding.voice2RadioButton.text = "Speak English"
                adapter?.setList(PhraseLists.getZtE())
            }
        }
        scrollToBottom()
        // Returns to speaker 1 after a switch; if speaker 2 was checked, the change listener also
        // resets speakerLabel.
        binding.voiceRadioGroup.check(R.id.rb_translate_voice1)
        // setHidden receives true for indexes 2 through 7 and false for English and Japanese.
        binding.voice2RadioButton.setHidden(langIndex > 1)
    }
}
