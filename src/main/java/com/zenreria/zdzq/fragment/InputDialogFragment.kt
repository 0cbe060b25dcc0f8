/*
 * Shows a full-screen form that collects a name, a content text and an optional image, then hands
 * them to a caller-supplied listener. The caller sets the card kind with setType and the listener
 * with setListener before showing it. The kind picks the label texts and is passed back on
 * confirm. Picking an image goes through a choice dialog, then a permission request, then the
 * gallery or camera launcher. Both results end in showPreview, which stores the Uri that submit
 * later reports, and the camera file's path is kept in saved state so a fragment rebuilt during
 * capture can still read it.
 */
package com.zenreria.zdzq.fragment

import android.Manifest
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.kocz.kbweyhcx.sehwa.R
import java.io.File
import android.text.TextUtils
import app.camera.PermissionHelper

class InputDialogFragment : DialogFragment() {
    interface ConfirmListener { fun onConfirm(type: String, name: String, content: String, imageUri: Uri?) }
    private var listener: ConfirmListener? = null
    private var type: String = ""
    private var imageUri: Uri? = null
    private lateinit var galleryLauncher: ActivityResultLauncher<String>
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    /**
     * File the camera writes into; it is lateinit, so it is set only by launchCamera or by a
     * restored path, and onCameraResult reads it.
     */
    private lateinit var tempPhotoFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        // A fragment rebuilt while the camera app was open gets the photo's file back here.
        savedInstanceState?.getString("tempPhotoFile")?.let { tempPhotoFile = File(it) }

        // 初始化图片选择 Launcher
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            onGalleryResult(uri)
        }
        // Both launchers are registered in onCreate because registerForActivityResult must be
        // called before the fragment is started.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onCameraResult(success)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because reading an uninitialized lateinit throws, and no photo may
        // have been taken yet.
        if (::tempPhotoFile.isInitialized) outState.putString("tempPhotoFile", tempPhotoFile.path)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.record_dialog, container, false)

        // An empty type keeps the layout's own labels; "情节" picks the plot-card labels and any
        // other non-empty value picks the character-card labels.
        if (type.isNotEmpty()) {
            if (type == "情节") {
                view.findViewById<TextView>(R.id.tv_type).text = "情节卡片"
                view.findViewById<TextView>(R.id.tv_name).text = "情节标题"
                view.findViewById<TextView>(R.id.tv_content).text = "情节内容"
                view.findViewById<TextView>(R.id.tv_image).text = "情节场景"
            } else {
                view.findViewById<TextView>(R.id.tv_type).text = "人物卡片"
                view.findViewById<TextView>(R.id.tv_name).text = "人物名字"
                view.findViewById<TextView>(R.id.tv_content).text = "人物设定"
                view.findViewById<TextView>(R.id.tv_image).text = "人物头像"
            }
        }

        view.findViewById<Button>(R.id.btn_select_image).setOnClickListener {
            onSelectImageClick(it)
        }

        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            onCancelClick(it)
        }

        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            onConfirmClick(it)
        }

        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Once detached, submit's listener call reaches no callback.
        listener = null
    }

    fun setType(type: String) {
        this.type = type
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    private fun onConfirmClick(view: View) {
        submit()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSelectImageClick(view: View) {
        showImageSourceDialog()
    }

    private fun submit() {
        // Reads the fields from the current view at click time; both must be non-empty, or a toast
        // is shown and the dialog stays open.
        val name = view?.findViewById<EditText>(R.id.et_name)?.text.toString()
        val content = view?.findViewById<EditText>(R.id.et_content)?.text.toString()

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content)) {
            Toast.makeText(requireContext(), "请输入内容", Toast.LENGTH_SHORT).show()
            return
        }

        // imageUri is null when no picture was chosen; the dialog closes only after the listener
        // has been called.
        listener?.onConfirm(type, name, content, imageUri)
        dismiss()
    }

    /* ================= 图片选择逻辑 ================= */

    private fun showImageSourceDialog() {
        // Item indexes matter: 0 is camera, 1 is gallery, and 2 (cancel) falls through to the
        // empty else branch.
        val options = arrayOf("拍照", "相册", "取消")
        AlertDialog.Builder(requireContext())
            .setTitle("Select Image")
            .setItems(options) { _, which ->
                when (which) {
                    // The Runnable is what starts the camera; whether and when it runs is left to
                    // PermissionHelper.
                    0 -> PermissionHelper.requestPermission(
                        context,
                        "请求相机权限:用于拍摄照片",
                        "InputDialogFragment",
                        Runnable { onCameraPermitted() },
                        Manifest.permission.CAMERA
                    )

                    1 -> PermissionHelper.requestPermission(
                        context,
                        "请求读取权限:用于图片选择",
                        "InputDialogFragment",
                        Runnable { onGalleryPermitted() },
                        Manifest.permission.READ_MEDIA_IMAGES
                    )

                    else -> {}
                }
            }
            .show()
    }

    private fun onCameraPermitted(){
        launchCamera()
    }

    private fun onGalleryPermitted(){
        launchGallery()
    }

    private fun launchCamera() {
        // createTempFile adds its own random part to the prefix, so shots taken in the same
        // millisecond still get distinct files in the app's external Pictures directory.
        tempPhotoFile = File.createTempFile(
            "IMG_${System.currentTimeMillis()}",
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )

        // FileProvider turns the file into a content Uri that the camera app can write to; the
        // authority string must match the provider declared for this package.
        val photoUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.fileprovider",
            tempPhotoFile
        )

        // TakePicture writes the full image to that Uri and reports only a Boolean.
        cameraLauncher.launch(photoUri)
    }

    private fun launchGallery() {
        galleryLauncher.launch("image/*")
    }

    private fun onGalleryResult(uri: Uri?) {
        if (uri != null) {
            showPreview(uri)
        }
    }

    private fun onCameraResult(success: Boolean) {
        if (success) {
            // A failed or cancelled capture leaves the earlier imageUri and preview unchanged.
            val uri = Uri.fromFile(tempPhotoFile)
            showPreview(uri)
        }
    }

    private fun showPreview(uri: Uri) {
        // A later pick replaces an earlier one, so only the last Uri is submitted.
        imageUri = uri
        view?.findViewById<ImageView>(R.id.iv_preview)?.setImageURI(uri)
    }
}
