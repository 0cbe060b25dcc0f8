/*
 * Shows a back-facing camera's preview in a TextureView through camera2 and saves still JPEG shots
 * to files. initCamera must run first: it picks the camera, starts a background handler thread,
 * chooses an output size, and then creates the JPEG ImageReader and the callbacks. When the
 * TextureView's surface becomes available the device opens, a session is built over the preview
 * and reader surfaces, and a repeating preview starts. takePicture pauses that preview for one
 * still capture, and the reader listener writes its bytes to disk and restarts the preview;
 * release tears everything down.
 */
package app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.widget.Toast
import com.doris.media.picker.utils.MediaUtils
import com.zenreria.zdzq.App
import java.io.FileOutputStream
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.windowManager
import util.ToastUtils

class CameraCapture(
    private val context: Context,
    private val textureView: TextureView
) {

    /**
     * Both are assigned only in initCamera. The device, session, capture and reader callbacks all
     * run on backgroundHandler's thread.
     */
    private lateinit var cameraManager: CameraManager
    private lateinit var backgroundHandler: Handler
    private var cameraId: String? = null
    private var previewSize: Size? = null
    private var imageReader: ImageReader? = null
    /**
     * Set in onOpened, as are previewSurface and previewRequestBuilder; captureSession is set in
     * onConfigured. Each stays null until that callback has run.
     */
    private var cameraDevice: CameraDevice? = null
    private var previewSurface: Surface? = null
    private var listener: OnSaveListener? = null
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var captureSession: CameraCaptureSession? = null
    private var deviceStateCallback: CameraDevice.StateCallback? = null
    private var sessionStateCallback: CameraCaptureSession.StateCallback? = null
    private var captureCallback: CameraCaptureSession.CaptureCallback? = null

    interface OnSaveListener {
        fun onSaved(path: String)
    }

    fun initCamera() {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Takes the first id whose lens faces back. An exception before a match leaves
            // cameraId null.
            val cameraIdList = cameraManager.cameraIdList
            for (i in cameraIdList.indices) {
                val id: String = cameraIdList[i]
                val cc: CameraCharacteristics = cameraManager.getCameraCharacteristics(id)
                if (cc.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without an id the method returns before the handler thread exists, so none of the later
        // setup runs and the camera never opens.
        if (cameraId.isNullOrEmpty()) {
            Toast.makeText(context, "此设备不支持前摄像头！", Toast.LENGTH_SHORT).show()
            return
        }

        // The thread is started before its looper is read, because getLooper gives null for a
        // thread that was never started.
        val handlerThread = HandlerThread("Photograph")
        handlerThread.start()
        backgroundHandler = Handler(handlerThread.looper)

        chooseOutputSize()
    }

    private fun chooseOutputSize() {
        try {
            val cc = cameraManager.getCameraCharacteristics(cameraId!!)
            val map = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            val choices = map!!.getOutputSizes(ImageFormat.JPEG)
            val dm = context.resources.displayMetrics
            // Screen width is matched against each size's height and screen height against its
            // width, so a portrait 1080x2340 screen is compared with landscape sizes.
            val height = dm.widthPixels
            val width = dm.heightPixels
            // The height window widens by 5 px per pass, up to 400 px either side (exclusive). A
            // size replaces the current pick only when its width is strictly closer, so the
            // earliest find wins ties. Example: a 1080x2340 target with choices 1920x1080 and
            // 4000x3000 gives 1920x1080, which fits the first window (1075 to 1085), while 3000
            // never comes within 400.
            for (i in 1..80) {
                for (option in choices) {
                    if (option.height < height + 5 * i && option.height > height - 5 * i) {
                        if (previewSize == null || Math.abs(width - option.width) < Math.abs(width - previewSize!!.width)) {
                            previewSize = option
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If no height lies within 400 px of the target, setup stops here: no reader or callbacks
        // are made and the camera never opens.
        if (previewSize == null) {
            Toast.makeText(context, "打开相机失败！", Toast.LENGTH_SHORT).show()
            return
        }
        // 创建一个ImageReader对象，用于获取摄像头的图像数据
        createImageReader()
    }

    private fun createImageReader() {
        // The reader holds at most two images at once, so each image must be closed after its
        // bytes are copied, or later captures stall.
        this.imageReader = ImageReader.newInstance(previewSize!!.width, previewSize!!.height, ImageFormat.JPEG, 2)
        this.imageReader!!.setOnImageAvailableListener({ reader: ImageReader ->
            //获取捕获的照片数据
            val image = reader.acquireLatestImage()
            // For JPEG the first plane carries the whole compressed file, and buffer[data] copies
            // all of its remaining bytes into the array.
            val buffer = image.planes[0].buffer
            val data = ByteArray(buffer.remaining())
            buffer[data]
            //保存照片到文件
            try {
                val imgFileName = App.getContext().savePath() + "/img_" + FileNameUtils.timestamp() + ".jpg"
                FileOutputStream(imgFileName).use { fos ->
                    fos.write(data)
                    fos.flush()
                }
                // Closing returns the slot to the reader. The catch closes the image too, so a
                // failed write does not keep a slot.
                image.close()
                // takePicture stopped the repeating request, so the preview restarts once the file
                // is written, or in the catch below when writing fails.
                updatePreview()
                // This block runs on the background thread, so the listener is posted to the UI
                // thread.
                MediaUtils.refreshSystemMedia(context, imgFileName)
                context.runOnUiThread {
                    listener?.onSaved(imgFileName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                image.close()
                updatePreview()
                Toast.makeText(context, "图片保存失败！", Toast.LENGTH_SHORT).show()
            }
        }, backgroundHandler)
        // sessionStateCallback must exist before onOpened runs, because onOpened passes it to
        // createCaptureSession.
        setupCallbacks()
    }

    private fun setupCallbacks() {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // 如果SurfaceTexture已准备好，就打开相机
                openCameraDevice()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

        this.deviceStateCallback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                this@CameraCapture.cameraDevice = camera
                try {
                    val texture = textureView.surfaceTexture
                    texture?.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)
                    this@CameraCapture.previewSurface = Surface(texture)
                    this@CameraCapture.previewRequestBuilder = this@CameraCapture.cameraDevice!!.createCaptureRequest(
                        CameraDevice.TEMPLATE_PREVIEW
                    )
                    // The preview request targets only the preview surface, so repeating frames
                    // never fill the ImageReader; only still captures reach it.
                    previewRequestBuilder!!.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                    previewRequestBuilder!!.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
                    previewRequestBuilder!!.addTarget(previewSurface!!)
                    // Both surfaces are session outputs because a request may only target surfaces
                    // configured in its session, and the still capture targets the reader surface.
                    this@CameraCapture.cameraDevice!!.createCaptureSession(
                        listOf(previewSurface!!, imageReader!!.surface),
                        sessionStateCallback!!, backgroundHandler
                    )
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }

            override fun onDisconnected(cameraDevice: CameraDevice) {
            }

            override fun onError(camera: CameraDevice, error: Int) {
                Toast.makeText(context, "打开相机失败！", Toast.LENGTH_SHORT).show()
            }
        }

        this.sessionStateCallback = object : CameraCaptureSession.StateCallback() {
            // The session is stored first because updatePreview does nothing while captureSession
            // is null.
            override fun onConfigured(session: CameraCaptureSession) {
                this@CameraCapture.captureSession = session
                updatePreview()
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                // 如果配置失败，就显示一个错误消息
                Toast.makeText(context, "打开相机失败！", Toast.LENGTH_SHORT).show()
            }
        }
        captureCallback = object : CameraCaptureSession.CaptureCallback() {
        }
    }

    /**
     * The order matters: the repeating preview stops before the still request goes out, and the
     * reader listener restarts it once the file is written or the write fails.
     */
    fun takePicture() {
        ToastUtils.show("图像保存中...")
        stopPreview()
        captureStillPicture()
    }

    private fun captureStillPicture() {
        try {
            // The request is built fresh, not from previewRequestBuilder, so torch settings from
            // setFlashEnabled do not carry over. It targets only the reader surface.
            val captureBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                // 设置捕获请求
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
                // The display rotation is an index (0 to 3) that turns against the device, so it
                // becomes the device orientation in degrees that getJpegOrientation rounds.
                val rotation = 360 - context.windowManager.defaultDisplay.rotation * 90
                val cc: CameraCharacteristics = cameraManager.getCameraCharacteristics((cameraId)!!)
                // With display rotation 1 the rotation passed here is 270, and a back sensor at 90
                // degrees then gives a JPEG orientation of 0.
                val orientation = getJpegOrientation(cc, rotation)
                set(CaptureRequest.JPEG_ORIENTATION, orientation)
                addTarget(imageReader!!.surface)
            }
            val request = captureBuilder.build()
            if (captureSession != null) captureSession!!.capture(request, null, backgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getJpegOrientation(cc: CameraCharacteristics, rotation: Int): Int {
        if (rotation == -1) {
            return 0
        }
        // Integer division rounds to the nearest multiple of 90: 360 stays 360, and 300 becomes
        // (345 / 90) * 90 = 270.
        val sensorOrientation = cc.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        //往四个方向四舍五入
        var roundRotation = (rotation + 45) / 90 * 90
        //前置摄像头需要反向旋转
        val facing = cc.get(CameraCharacteristics.LENS_FACING)
        // A front lens negates the rotation. Adding 360 keeps the sum non-negative: sensor 270
        // with -270 gives (270 - 270 + 360) % 360 = 0.
        if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
            //前置摄像头需要反向旋转
            roundRotation = -roundRotation
        }
        // 计算JPEG方向
        return (sensorOrientation + roundRotation + 360) % 360
    }

    /**
     * Rebuilds the request from the shared builder on each call, so builder changes take effect.
     * Failures are only printed.
     */
    private fun updatePreview() {
        try {
            if (null != captureSession) {
                captureSession!!.setRepeatingRequest(previewRequestBuilder!!.build(), captureCallback, backgroundHandler)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopPreview() {
        try {
            if (null != captureSession) {
                captureSession!!.stopRepeating()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lint check is suppressed, so the caller must already hold camera permission. Without it
     * openCamera throws, and the exception is only printed.
     */
    @SuppressLint("MissingPermission")
    private fun openCameraDevice() {
        try {
            // 打开相机设备
            cameraManager.openCamera(cameraId!!, deviceStateCallback!!, backgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

    /**
     * Teardown runs in one try block: reader, then session, then the preview target and surface,
     * then the callbacks, device and thread. An exception in any step skips all later steps.
     */
    fun release() {
        try {
            imageReader?.close()
            imageReader = null
            if (captureSession != null) {
                stopPreview()
                captureSession?.abortCaptures()
                captureSession?.close()
                captureSession = null
            }
            if (null != previewRequestBuilder && null != previewSurface) {
                previewRequestBuilder!!.removeTarget(previewSurface!!)
                previewRequestBuilder = null
                previewSurface?.release()
                previewSurface = null
            }
            textureView.surfaceTextureListener?.onSurfaceTextureDestroyed(textureView.surfaceTexture!!)
            deviceStateCallback = null
            sessionStateCallback = null
            captureCallback = null
            cameraDevice?.close()
            // Pending messages are removed first, so quitSafely stops the looper without running
            // queued callbacks.
            backgroundHandler.removeCallbacksAndMessages(null)
            backgroundHandler.looper.quitSafely()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Before the camera opens the builder is null and both sets do nothing. Afterwards
     * updatePreview resends the request, so the torch changes at once.
     */
    fun setFlashEnabled(enable: Boolean) {
        // 设置闪光灯模式
        previewRequestBuilder?.set(
            CaptureRequest.FLASH_MODE,
            if (enable) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF
        )
        // FLASH_MODE is ignored while the exposure mode is auto-flash, so the torch needs plain AE.
        previewRequestBuilder?.set(
            CaptureRequest.CONTROL_AE_MODE,
            if (enable) CaptureRequest.CONTROL_AE_MODE_ON else CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
        )
        updatePreview()
    }
}
