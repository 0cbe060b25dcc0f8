/*
 * Runs a camera preview with a shutter button, a flash toggle and, in translate mode, pickers for
 * the source and target language. The TYPE extra picks the mode at start. With 0, the saved photo
 * path goes back to the caller as the activity result. With any other value,
 * TranslatePictureActivity opens with the photo and the chosen language codes. CameraCapture is
 * created in initViews and released in onDestroy, and the click handlers reach it through the
 * nullable field.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.view.View
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityPhotographBinding
import dialog.ListDialog
import app.camera.CameraCapture
import app.camera.PhraseLists

/**
 * 拍照/拍图翻译页面
 * TYPE=0：拍照后返回图片路径
 * 其他：拍图翻译，拍照后跳转翻译结果页
 */
class PhotographActivity : AdActivity<ActivityPhotographBinding>() {

    private var camera: CameraCapture? = null
    /**
     * These codes are passed to the translation screen. The language dialogs change them, and the
     * change button swaps them.
     */
    private var sourceLang = "auto"
    private var targetLang = "en"

    override fun initViews() {
        // A missing extra reads as 1, so only an explicit 0 selects the mode that returns the
        // path.
        val type = intent.getIntExtra("TYPE", 1)
        // 语言栏只在拍图翻译时显示
        binding.photographLayout.visibility = if (type == 0) View.GONE else View.VISIBLE

        camera = CameraCapture(this, binding.textureView).also { it.initCamera() }
        camera?.setOnSaveListener(object : CameraCapture.OnSaveListener {
            override fun onSaved(picturePath: String) {
                // Both branches end with finish(), so a single saved shot closes this screen.
                if (type == 0) {
                    val intent = Intent()
                    intent.putExtra("picturePath", picturePath)
                    setResult(RESULT_OK, intent)
                } else {
                    TranslatePictureActivity.launch(context, picturePath, sourceLang, targetLang)
                }
                finish()
            }
        })

        binding.backButton.setOnClickListener { finish() }

        binding.flashButton.setOnClickListener {
            // The button's selected state alone decides both the icon shown and whether the camera
            // flash is on.
            it.isSelected = !it.isSelected
            if (binding.flashButton.isSelected) {
                binding.flashButton.setImageResource(R.mipmap.ic_photograph_flash_t)
                camera?.setFlashEnabled(true)
            } else {
                binding.flashButton.setImageResource(R.mipmap.ic_photograph_flash_f)
                camera?.setFlashEnabled(false)
            }
        }

        binding.photographButton.setOnClickListener { camera?.takePicture() }

        if (type != 0) bindLanguageClicks()
        showBannerAd(binding.bannerView, binding.bannerView2)
    }

    private fun bindLanguageClicks() {
        binding.language1Text.setOnClickListener {
            ListDialog(this).setItems(PhraseLists.sourceLanguages()) { dialog, index ->
                dialog.dismiss()
                // The chosen item is looked up again by index, so this lookup depends on the list
                // keeping the same order as the one shown in the dialog.
                val language = PhraseLists.sourceLanguages()[index]
                sourceLang = language.code
                binding.language1Text.text = language.title
            }.show()
        }
        binding.language2Text.setOnClickListener {
            ListDialog(this).setItems(PhraseLists.targetLanguages()) { dialog, index ->
                dialog.dismiss()
                val language = PhraseLists.targetLanguages()[index]
                targetLang = language.code
                binding.language2Text.text = language.title
            }.show()
        }
        binding.changeButton.setOnClickListener {
            // When the source is "auto", the swap is skipped, which keeps "auto" out of the target
            // slot.
            if (sourceLang == "auto") return@setOnClickListener
            val oldSource = sourceLang
            val oldSourceTitle = binding.language1Text.text.toString()
            binding.language1Text.text = binding.language2Text.text
            binding.language2Text.text = oldSourceTitle
            sourceLang = targetLang
            targetLang = oldSource
        }
    }

    override fun isAdEnabled(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // After the field is nulled, any later camera?. call from the click handlers does nothing.
        camera?.release()
        camera = null
    }
}
