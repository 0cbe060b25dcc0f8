/*
 * Form for creating or editing a book's name, type, intro and cover image. A cover tap sets action
 * to 1 and shows an ad; when the ad closes, the read-images permission is requested and then the
 * system image picker starts. The picked URI is converted to a file whose path goes into zpModel.
 * Saving checks the fields, writes zpModel, points the first EditModel row at its id and brings
 * AddZJActivity back. An "id" extra loads an existing book into the form instead of a blank model.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.camera.PermissionHelper
import app.camera.UriFileHelper
import app.events.EventDispatcher
import com.bumptech.glide.Glide
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityAddxsBinding
import com.zenreria.zdzq.entity.EditModel
import com.zenreria.zdzq.entity.SaveModel
import com.zenreria.zdzq.entity.ZpModel
import org.litepal.LitePal

class AddxsActivity : AdActivity<ActivityAddxsBinding>() {
    // 操作类型标识：-1-未设置，1-选择封面，其他-其他操作
    private var action: Int = -1

    // 当前编辑或创建的图书模型
    private var zpModel = ZpModel()

    // 注册图片选择结果回调
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePicked(result)
        }

    private fun requestCoverPermission() {
        // action stays 1 once set, so every later ad close on this screen requests the permission
        // again.
        if (action == 1) {
            // The lambda opens the picker once the read-images permission is granted.
            PermissionHelper.requestPermission(
                this,
                "请求存储权限:选择封面",
                "AddxsActivity",
                { openImagePicker() },
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker() {
        launchImagePicker()
    }


    /**
     * 选择封面点击事件
     */
    private fun onSelectCoverClick(view: View) {
        action = 1
        showAd()
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 保存按钮点击事件
     */
    private fun onSaveClick(binding: ActivityAddxsBinding, view: View) {
        // Checks run in order and the first empty field picks the message; for example, an empty
        // name with no cover shows only the name message. The cover check uses zpModel.path, which
        // stays null until a picked image has been converted to a file.
        val message = when {
            // 验证输入完整性
            binding.nameEdit.text.isNullOrEmpty() -> "书籍名称不能为空"
            zpModel.path.isNullOrEmpty() -> "书籍封面不能为空"
            binding.introEdit.text.isNullOrEmpty() -> "书籍简介不能为空"
            binding.typeEdit.text.isNullOrEmpty() -> "书籍分类不能为空"

            // 创建新的书籍记录
            else -> {
                // 设置书籍信息
                zpModel.name = binding.nameEdit.text.toString()
                zpModel.type = binding.typeEdit.text.toString()
                zpModel.janjie = binding.introEdit.text.toString()

                // 发送保存事件
                EventDispatcher.getInstance().post(SaveModel())
                // 保存书籍数据
                if (zpModel.save()) {
                    // The SaveModel event above is posted before the save and whatever its
                    // outcome.
                    Toast.makeText(this, "创建成功", Toast.LENGTH_SHORT).show()
                    // Storing the saved book's id here lets AddZJActivity's loadData pick this
                    // book when it resumes.
                    val editModel = LitePal.findFirst(EditModel::class.java)
                    editModel.zpid = zpModel.id.toLong()
                    editModel.save()
                    // The chapter screen that opened this form comes back to the top instead of
                    // a second copy; it reloads on resume.
                    startActivity(Intent(mContext, AddZJActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                } else {
                    // After a failed save the form still closes through finish below, and the
                    // typed input is dropped.
                    Toast.makeText(this, "创建失败，请重试", Toast.LENGTH_SHORT).show()
                }
                finish()
                return  // 防止重复显示Toast
            }
        }
        // Reached only when one of the checks above failed.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    /**
     * 从URI设置封面图片
     */
    private fun setCoverFromUri(uri: Uri) {
        // An exception from the conversion goes to the catch before path is assigned, so
        // zpModel.path keeps its previous value.
        try {
            // 将URI转换为文件
            val coverFile = UriFileHelper.uriToFile(this, uri)

            // 更新书籍模型中的封面路径
            zpModel.path = coverFile?.absolutePath

            // A null file has already set path to null above, so a save now fails the cover check;
            // the default cover drawable shows while loading and on load errors.
            if (coverFile != null && coverFile.exists()) {
                Glide.with(this)
                    .load(coverFile)
                    .placeholder(R.drawable.default_book_cover)
                    .error(R.drawable.default_book_cover)
                    .into(binding.coverImage)

                Toast.makeText(this, "封面已选择", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "封面保存失败，请重试", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "处理图片时出错: ${e.message}", Toast.LENGTH_SHORT).show()
            Log.e("AddBookActivity", "图片处理错误", e)
        }
    }

    /**
     * 启动图片选择器
     */
    private fun launchImagePicker() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }
        // The launcher is registered in a field initializer, so it exists before the activity
        // starts, as the Activity Result API requires; its result goes to onImagePicked.
        launcher.launch(intent)
    }

    /**
     * 处理图片选择结果
     */
    private fun onImagePicked(result: ActivityResult) {
        // A cancelled pick or a result without a URI leaves the cover unchanged.
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let { uri ->
                setCoverFromUri(uri)
            }
        }
    }

    /**
     * 初始化视图组件和事件监听
     */
    override fun initViews() {
        // 设置点击监听器
        binding.coverImage.setOnClickListener { onSelectCoverClick(it) }
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.saveButton.setOnClickListener { onSaveClick(binding, it) }

        // 检查是否需要编辑现有书籍
        if (intent.hasExtra("id")) {
            // The loaded model replaces the blank one, so later edits and the save go into this
            // record.
            zpModel = LitePal.find(ZpModel::class.java, intent.getLongExtra("id", 0))

            // 填充现有数据
            binding.nameEdit.setText(zpModel.name)
            binding.typeEdit.setText(zpModel.type)
            binding.introEdit.setText(zpModel.janjie)
            Glide.with(mActivity).load(zpModel.path)
                .into(binding.coverImage)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // 使用post延迟权限请求
        binding.coverImage.post {
            // post runs the request from the main thread queue after the ad close callback has
            // returned.
            requestCoverPermission()
        }
    }

}
