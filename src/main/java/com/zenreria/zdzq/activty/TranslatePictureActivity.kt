/*
 * Sends a photo and a language pair to TranslateApi and shows the translated image it returns,
 * with an option to save that image to storage. launch starts the screen with the three extras
 * that initViews checks, and if any of them is missing or empty the screen closes at once. The
 * callback parses the JSON reply with Gson, shows the pasteImg bitmap, and only then reveals and
 * wires the export button. A failure code or an exception closes the screen, while an onError from
 * the API leaves it open with its message shown.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.content.Context
import android.view.View
import android.widget.Toast
import api.TranslateApi
import api.TranslateCallback
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityTranslatePictureBinding
import com.zenreria.zdzq.entity.PictureTranslateModel
import util.ImageUtils
import app.camera.PermissionHelper
import app.navigation.ActivityNavigator
import com.google.gson.Gson
import util.ToastUtils

/**
 * 图片翻译结果页：读取 picturePath/languageFrom/languageTo，翻译图片并展示返回的 pasteImg 图片，可导出到本地。
 */
class TranslatePictureActivity : AdActivity<ActivityTranslatePictureBinding>() {

    companion object {
        /**
         * A null context makes this call do nothing instead of failing.
         */
        fun launch(context: Context?, path: String, lFrom: String, lTo: String) {
            if (context != null) {
                ActivityNavigator.start(
                    context, TranslatePictureActivity::class.java,
                    "picturePath" to path, "languageFrom" to lFrom, "languageTo" to lTo
                )
            }
        }
    }

    override fun initViews() {
        binding.topBar.setTitle("图片翻译")
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val picturePath = intent.getStringExtra("picturePath")
        val languageFrom = intent.getStringExtra("languageFrom")
        val languageTo = intent.getStringExtra("languageTo")
        if (picturePath.isNullOrEmpty() || languageFrom.isNullOrEmpty() || languageTo.isNullOrEmpty()) {
            ToastUtils.show("翻译参数错误")
            finish()
            return
        }
        translateImage(picturePath, languageFrom, languageTo)
        showBannerAd(binding.bannerView, binding.bannerView2)
    }

    private fun translateImage(path: String, from: String, to: String) {
        showLoadingMessage("正在翻译...")
        TranslateApi.translate(this, path, from, to, object : TranslateCallback {
            override fun onSuccess(result: String) {
                // The loading dialog is hidden before parsing, so every later branch starts with
                // it closed.
                hideLoading()
                try {
                    val data = Gson().fromJson(result, PictureTranslateModel::class.java)
                    // Only error_code 0 counts as success. Any other value shows error_msg and
                    // closes the screen.
                    if (data.error_code == 0) {
                        val bitmap = ImageUtils.decodeImage(data.data.pasteImg)
                        binding.photoViewTranslate.setImageBitmap(bitmap)
                        binding.exportButton.visibility = View.VISIBLE
                        // The listener captures this bitmap, so every export saves the image from
                        // this reply.
                        binding.exportButton.setOnClickListener {
                            PermissionHelper.requestPermission(
                                context,
                                "请求读取存储权限:导出图片",
                                "TranslatePictureActivity",
                                {
                                    showLoadingMessage("导出中...")
                                    // Saving runs off the main thread. Hiding the loading dialog
                                    // and showing the toast go back to the UI thread through
                                    // runOnUiThread.
                                    Thread {
                                        ImageUtils.saveImage(context, bitmap, App.getContext().savePath())
                                        runOnUiThread {
                                            hideLoading()
                                            Toast.makeText(context, "图片导出成功~", Toast.LENGTH_SHORT).show()
                                        }
                                    }.start()
                                },
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                    } else {
                        Toast.makeText(context, data.error_msg, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } catch (e: Exception) {
                    // Any exception from parsing or showing the result ends the screen, the same
                    // way a failure code does.
                    e.printStackTrace()
                    Toast.makeText(context, "识别失败！", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            override fun onError(msg: String) {
                hideLoading()
                // Unlike the other failure paths, this one leaves the screen open with no image.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
