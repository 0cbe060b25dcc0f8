/*
 * Tests the voice translation, permission and camera screens under Robolectric. Voice tests press
 * and release the record button with raw touch events and set TransAsrClient.heardText as the
 * speech to report before each recording. They then read the adapter data and the saved LitePal
 * rows, and answer feeds permission results back to the activity. Camera tests register a camera
 * through CameraManager's shadow before setup and reach the private CameraCapture inside
 * PhotographActivity by reflection. With RecordingSession installed, they read the capture
 * requests it kept.
 */
package com.zenreria.zdzq

import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.camera.CameraCapture
import app.camera.PermissionHelper
import com.baidu.translate.asr.TransAsrClient
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.activty.PhotographActivity
import com.zenreria.zdzq.activty.TranslatePictureActivity
import com.zenreria.zdzq.activty.TranslateVoiceActivity
import com.zenreria.zdzq.adapter.TranslateVoiceAdapter
import com.zenreria.zdzq.entity.TranslateHistory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

// A capture session that keeps each request it is sent (and, as a device's does, can abort).
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
class RecordingSession : ShadowCameraCaptureSessionImpl() {
    /**
     * Returns 1 as the sequence id after keeping the request; capture does the same for still
     * shots.
     */
    @Implementation override fun setRepeatingRequest(r: CaptureRequest, c: CameraCaptureSession.CaptureCallback?, h: Handler?) = 1.also { requests += r }
    @Implementation override fun capture(r: CaptureRequest, c: CameraCaptureSession.CaptureCallback?, h: Handler?) = 1.also { requests += r }
    @Implementation fun abortCaptures() {}
    /**
     * The list is static, so it outlives each test, and nothing here clears it; the tests read
     * only its last entry.
     */
    companion object { val requests = ArrayList<CaptureRequest>() }
}

@RunWith(RobolectricTestRunner::class)
class VoiceCameraTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun grant() = shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)

    /**
     * Returns the first TextView, searched depth-first, whose text equals t exactly, or null.
     */
    private fun find(v: View, t: String): View? = when {
        v is TextView && v.text.toString() == t -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), t) }
        else -> null
    }

    private fun dialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    private fun tap(a: Activity, action: Int) {
        // Sends one touch event of the given action straight to the record button, then runs the
        // posted work.
        a.findViewById<View>(R.id.qib_record).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        idle()
    }

    private fun voice() = Robolectric.buildActivity(TranslateVoiceActivity::class.java).setup().get()
    private fun items(a: Activity) = (a.findViewById<RecyclerView>(R.id.recycler_translate_voice).adapter as TranslateVoiceAdapter).data

    /**
     * Sets the text to be recognized and presses to open the recording dialog. It reads the
     * dialog's title, the prompt for the speaking side, then releases and checks that the dialog
     * closed.
     */
    private fun record(a: Activity, heard: String?): String {
        TransAsrClient.heardText = heard
        tap(a, MotionEvent.ACTION_DOWN)
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        val title = d.findViewById<TextView>(R.id.tv_title).text.toString()
        tap(a, MotionEvent.ACTION_UP)
        assertFalse(d.isShowing)
        return title
    }

    @Test fun languageMenuSetsPair() {
        val a = voice()
        a.findViewById<View>(R.id.qtv_language).performClick(); idle()
        var item = find(dialogView(), "中日对话")!!
        // The matched text may sit inside a clickable row, so parents are climbed until one
        // accepts clicks.
        while (!item.isClickable) item = item.parent as View
        item.performClick(); idle()
        assertEquals("中日对话翻译", a.findViewById<TextView>(R.id.qtv_language).text.toString())
        assertEquals("日本語を話す", a.findViewById<RadioButton>(R.id.rb_translate_voice2).text.toString())
        val rv = a.findViewById<RecyclerView>(R.id.recycler_translate_voice)
        // Choosing the pair also loads three sample rows, and the Japanese translation of the
        // first must be shown in the list.
        assertEquals(listOf("你好，很高兴认识你。", "駅はどこですか？", "这个多少钱？"), items(a).map { it.content })
        assertNotNull(find(rv, "こんにちは、はじめまして。"))
    }

    @Test fun recordAddsBubblesAndHistory() {
        grant()
        val a = voice()
        assertEquals("说中文", record(a, "你好"))
        val last = items(a).last()
        // Bubbles from the first voice use the left layout; those from the second voice use the
        // right one.
        assertEquals(R.layout.item_translate_voice_left, last.viewType)
        assertEquals("[en] 你好", last.translation)
        val h = LitePal.findAll(TranslateHistory::class.java).last()
        assertEquals(listOf("你好", "[en] 你好", "录音翻译"), listOf(h.word, h.translation, h.type))
        // reverse direction: second voice speaks the target language
        a.findViewById<RadioButton>(R.id.rb_translate_voice2).performClick()
        // With the second voice checked, the recording speaks English and gets a Chinese
        // translation.
        assertEquals("Speak English", record(a, "Hello"))
        assertEquals(R.layout.item_translate_voice_right, items(a).last().viewType)
        assertEquals("[zh] Hello", items(a).last().translation)
        assertEquals(5, items(a).size)
        val lm = a.findViewById<RecyclerView>(R.id.recycler_translate_voice).layoutManager as LinearLayoutManager
        // Index 4 is the fifth and last row, so the list must end fully visible at the newest
        // bubble.
        assertEquals(4, lm.findLastCompletelyVisibleItemPosition()) // scrolled to the new bubble
        // nothing heard: tip, no bubble
        record(a, null)
        assertNotNull(find(dialogView(), "识别失败！"))
        assertEquals(5, items(a).size)
        a.findViewById<View>(R.id.qib_delete).performClick()
        assertTrue(items(a).isEmpty())
    }

    // the system's answer to the last permission request
    private fun answer(a: Activity, ok: Boolean) {
        // Grants first when ok, so that permission checks agree. It then builds the result Intent
        // that Activity.dispatchRequestPermissionsResult reads, with 0 (PERMISSION_GRANTED) or -1
        // (PERMISSION_DENIED) for each permission. That non-public method is called by reflection
        // with the request code.
        val r = shadowOf(a).lastRequestedPermission
        if (ok) shadowOf(app).grantPermissions(*r.requestedPermissions)
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(r.requestedPermissions.size) { if (ok) 0 else -1 })
        ReflectionHelpers.callInstanceMethod<Any>(a, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, r.requestCode), ClassParameter.from(Intent::class.java, data))
        idle()
    }

    @Test fun recordAsksPermissionFirst() {
        val a = voice()
        tap(a, MotionEvent.ACTION_DOWN)
        // The first press only explains and requests the two permissions, and no recording dialog
        // opens.
        assertEquals("录音和存储权限，用于录音和保存录音", ShadowToast.getTextOfLatestToast())
        tap(a, MotionEvent.ACTION_UP) // the finger lifts while the system asks
        assertNull(ShadowDialog.getLatestDialog())
        answer(a, true)
        // Once the permissions are granted, recording starts by itself even though the finger is
        // already up.
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        TransAsrClient.heardText = "谢谢"
        d.cancel(); idle() // no ACTION_UP comes: closing the dialog ends this recording
        assertEquals("[en] 谢谢", items(a).last().translation)
    }

    /**
     * The callback runs only when the permission is held. It does not run while the request is
     * pending or after a denial; it runs once after the grant, and at once on a later call without
     * asking again.
     */
    @Test fun permissionHelperBranches() {
        val a = voice()
        var runs = 0
        val ask = { PermissionHelper.requestPermission(a, "m", "t", { runs++ }, RECORD_AUDIO); idle() }
        ask()
        assertEquals(0, runs)
        answer(a, false)
        assertEquals(0, runs)
        ask()
        answer(a, true)
        assertEquals(1, runs)
        ask()
        assertEquals(2, runs)
    }

    private fun photo(type: Int? = null, facing: Int? = null) = photoScreen(type, facing).get()
    /**
     * With facing set, one camera is registered under the id "$facing" (LENS_FACING_BACK, 1, gives
     * "1"), with sensor orientation 90 and a single 480×320 output size. c.get() yields the
     * activity before it is created, to reach CameraManager, and setup() runs only afterwards so
     * the activity sees the camera. A TYPE extra is put only when type is given.
     */
    private fun photoScreen(type: Int? = null, facing: Int? = null): ActivityController<PhotographActivity> {
        val c = Robolectric.buildActivity(PhotographActivity::class.java,
            Intent(app, PhotographActivity::class.java).apply { type?.let { putExtra("TYPE", it) } })
        if (facing != null) {
            val cc = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(cc).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(cc).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            shadowOf(cc).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21, Size(480, 320)).build())
            shadowOf(c.get().getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("$facing", cc)
        }
        return c.setup()
    }

    private fun save(a: PhotographActivity, path: String) {
        // Reflection reads the private camera field and its save listener, and onSaved is called
        // as if a photo had been written to path.
        val cam = PhotographActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(a)
        val l = CameraCapture::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(cam)
        (l as CameraCapture.OnSaveListener).onSaved(path)
    }

    private fun pick(a: Activity, id: Int, pos: Int) {
        // The language dialog's list is the first child of its content view, and pos selects the
        // row that is clicked.
        a.findViewById<View>(id).performClick()
        (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView)
            .performItemClick(null, pos, 0)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test fun backCameraChosen() {
        photo(facing = CameraCharacteristics.LENS_FACING_FRONT)
        // With only a front-facing camera registered, the screen shows this toast. With a back
        // camera it shows none, and the texture view gets a surface listener.
        assertEquals("此设备不支持前摄像头！", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        val a = photo(facing = CameraCharacteristics.LENS_FACING_BACK)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertNotNull(a.findViewById<TextureView>(R.id.texture_view).surfaceTextureListener)
    }

    @Config(shadows = [RecordingSession::class])
    @Test fun openCameraTorchPhotoOrientationAndRelease() {
        val c = photoScreen(facing = CameraCharacteristics.LENS_FACING_BACK)
        val a = c.get()
        val cam = PhotographActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(a)
        // The background handler's looper lets the test run camera callbacks itself. run
        // alternates that looper and the main one three times so that work passed between the
        // threads settles.
        val bg = (CameraCapture::class.java.getDeclaredField("backgroundHandler").apply { isAccessible = true }.get(cam) as Handler).looper
        val run = { repeat(3) { shadowOf(bg).idle(); idle() } }
        val tv = a.findViewById<TextureView>(R.id.texture_view)
        val st = SurfaceTexture(false)
        tv.setSurfaceTexture(st)
        // Announcing the 480×320 surface by hand opens the preview, whose repeating request uses
        // auto flash.
        tv.surfaceTextureListener!!.onSurfaceTextureAvailable(st, 480, 320); run()
        assertEquals(CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH, RecordingSession.requests.last().get(CaptureRequest.CONTROL_AE_MODE))
        a.findViewById<View>(R.id.qib_flash).performClick(); run()
        val torch = RecordingSession.requests.last()
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, torch.get(CaptureRequest.FLASH_MODE))
        assertEquals(CaptureRequest.CONTROL_AE_MODE_ON, torch.get(CaptureRequest.CONTROL_AE_MODE)) // auto-flash ignores the torch
        shadowOf(a.windowManager.defaultDisplay).setRotation(Surface.ROTATION_90) // turned to landscape
        a.findViewById<View>(R.id.qib_photograph).performClick(); run()
        // Display rotation 90, combined with the sensor's 90, is expected to give a JPEG
        // orientation of 0 in the last capture.
        assertEquals(0, RecordingSession.requests.last().get(CaptureRequest.JPEG_ORIENTATION)) // sensor at 90°
        c.destroy()
        // Destroying the activity must end the background thread; join waits for at most two
        // seconds.
        bg.thread.join(2000)
        assertFalse(bg.thread.isAlive)
    }

    @Test fun flashLanguagesAndSavedPhoto() {
        val a = photo()
        val flash = a.findViewById<ImageView>(R.id.qib_flash)
        flash.performClick()
        // Each click toggles the flash icon: on first, then off.
        assertEquals(R.mipmap.ic_photograph_flash_t, shadowOf(flash.drawable).createdFromResId)
        flash.performClick()
        assertEquals(R.mipmap.ic_photograph_flash_f, shadowOf(flash.drawable).createdFromResId)
        // Row 1 of the first list is 中文, and row 2 of the second list is 日语.
        pick(a, R.id.qtv_language1, 1)
        pick(a, R.id.qtv_language2, 2)
        assertEquals(listOf("中文", "日语"), listOf(text(a, R.id.qtv_language1), text(a, R.id.qtv_language2)))
        a.findViewById<View>(R.id.qib_change).performClick()
        assertEquals(listOf("日语", "中文"), listOf(text(a, R.id.qtv_language1), text(a, R.id.qtv_language2)))
        save(a, "/p.jpg")
        val i = shadowOf(a).nextStartedActivity
        assertEquals(TranslatePictureActivity::class.java.name, i.component!!.className)
        // After the swap the source is 日语, sent as "jp", and the target is 中文, sent as "zh"; the
        // photo screen then finishes.
        assertEquals(listOf("/p.jpg", "jp", "zh"), listOf("picturePath", "languageFrom", "languageTo").map { i.getStringExtra(it) })
        assertTrue(a.isFinishing)
    }

    @Test fun autoSourceNoSwapAndType0Result() {
        val a = photo()
        val before = text(a, R.id.qtv_language1) to text(a, R.id.qtv_language2)
        a.findViewById<View>(R.id.qib_change).performClick()
        // With the source on auto, the swap leaves both labels unchanged, and the defaults send
        // "auto" to "en".
        assertEquals(before, text(a, R.id.qtv_language1) to text(a, R.id.qtv_language2))
        save(a, "/q.jpg")
        val i = shadowOf(a).nextStartedActivity
        assertEquals(listOf("auto", "en"), listOf("languageFrom", "languageTo").map { i.getStringExtra(it) })
        val b = photo(0)
        // TYPE 0 hides the language bar and returns the saved path with RESULT_OK instead of
        // opening the translation screen.
        assertEquals(View.GONE, b.findViewById<View>(R.id.rl_photograph).visibility)
        save(b, "/r.jpg")
        assertEquals(Activity.RESULT_OK, shadowOf(b).resultCode)
        assertEquals("/r.jpg", shadowOf(b).resultIntent.getStringExtra("picturePath"))
        assertNull(shadowOf(b).nextStartedActivity)
    }
}
