/*
 * Drives the translation screens under Robolectric against the server that
 * StandInServer.startAndPoint() starts before each test and stops after it. Each test opens an
 * activity with open, acts on it through click or setText, and waits for asynchronous replies with
 * until. It then checks views, LitePal history rows, dialogs, toasts, the clipboard or written
 * files. Two picture tests repoint ServiceUrls.picture: one at a local recorder that answers with
 * an error, and one at a closed port.
 */
package com.zenreria.zdzq

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.translate.ServiceUrls
import com.kocz.kbweyhcx.sehwa.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.sun.net.httpserver.HttpServer
import com.zenreria.zdzq.activty.ActivityTextTranslate
import com.zenreria.zdzq.activty.TransLateDetailActivity
import com.zenreria.zdzq.activty.TranslateActivity
import com.zenreria.zdzq.activty.TranslatePictureActivity
import com.zenreria.zdzq.entity.TranslateHistory
import com.zenreria.zdzq.view.ProgressWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class TranslationTest {
    private lateinit var server: StandInServer
    /**
     * Looked up on every access and typed as App, which supplies the savePath() used by the export
     * check.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before fun start() { server = StandInServer.startAndPoint() }
    @After fun stop() = server.stop()

    /**
     * Idles the main looper before each check, for up to 250 rounds with 20 ms sleeps, so a reply
     * may take about five seconds before the test fails with "timed out".
     */
    private fun until(cond: () -> Boolean) {
        repeat(250) { shadowOf(getMainLooper()).idle(); if (cond()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /**
     * Only String extras are supported, and setup() runs the activity through create, start and
     * resume.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(cls, Intent(app, cls).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * Collects the text of every TextView leaf depth-first in child order, whether it is visible
     * or not and including empty texts.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); shadowOf(getMainLooper()).idle() }

    /**
     * Rewrites filesDir/in.png on each call; its 24×16 size is what the picture test expects to
     * see displayed.
     */
    private fun png(): File = File(app.filesDir, "in.png").also {
        ImageIO.write(BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 3, 0xFF0000) }, "png", it)
    }

    @Test fun dictionaryPageIsFetchedCleanedAndShown() {
        val a = open(TranslateActivity::class.java)
        val web = shadowOf(a.findViewById<ProgressWebView>(R.id.result))
        a.findViewById<EditText>(R.id.input).setText("hello")
        click(a, R.id.start)
        until { web.lastLoadDataWithBaseURL != null }
        val html = web.lastLoadDataWithBaseURL.data
        // The page is passed as the assertion message, so a failure prints it; the reversed word
        // shows that the server's reply reached the WebView.
        assertTrue(html, html.contains("<h1 class=\"keyword\">hello</h1>") && html.contains("倒写：olleh"))
        // Each of these words, and any href, must have been stripped from the fetched page.
        for (gone in listOf("相关", "标签", "注释", "浮标", "href")) assertFalse(gone, html.contains(gone))
        click(a, R.id.qibback)
        assertTrue(a.isFinishing)
    }

    @Test fun emptyWordShowsTipAndFetchesNothing() {
        val a = open(TranslateActivity::class.java)
        click(a, R.id.start)
        val tip = ShadowDialog.getLatestDialog() as QMUITipDialog
        assertTrue(texts(tip.window!!.decorView).contains("请输入英/汉字词句"))
        // The pause and the idle give any request started by the click time to come back before
        // the check that nothing was loaded.
        Thread.sleep(300); shadowOf(getMainLooper()).idle()
        assertNull(shadowOf(a.findViewById<ProgressWebView>(R.id.result)).lastLoadDataWithBaseURL)
    }

    @Test fun textIsTranslatedZhToEnAndSaved() {
        val a = open(ActivityTextTranslate::class.java)
        val out = a.findViewById<TextView>(R.id.tv_translate)
        a.findViewById<EditText>(R.id.et_translate).setText("你好\n世界")
        click(a, R.id.start)
        until { out.text.isNotEmpty() }
        // Each input line is translated on its own, and the results are joined with a newline.
        assertEquals("[en] 你好\n[en] 世界", out.text.toString())
        // single() fails on zero rows or on several, so exactly one history row was saved.
        val h = LitePal.findAll(TranslateHistory::class.java).single()
        assertEquals(listOf("你好\n世界", "[en] 你好\n[en] 世界", "文字翻译"), listOf(h.word, h.translation, h.type))
        // empty input clears the result and saves nothing
        a.findViewById<EditText>(R.id.et_translate).setText("")
        click(a, R.id.start)
        Thread.sleep(300); shadowOf(getMainLooper()).idle()
        assertEquals("", out.text.toString())
        assertEquals(1, LitePal.count(TranslateHistory::class.java))
    }

    @Test fun historyListsRowsAndTapCopiesTranslation() {
        val empty = open(TransLateDetailActivity::class.java)
        assertTrue(texts(empty.findViewById(R.id.rv)).contains("暂无数据"))
        TranslateHistory("猫", "[en] 猫", "文字翻译").save()
        TranslateHistory("dog", "狗", "词典").save()
        val a = open(TransLateDetailActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        assertEquals(listOf("猫", "[en] 猫", "文字翻译", "dog", "狗", "词典"), texts(rv))
        // The second child is the dog row, so the copied text must be its translation.
        rv.getChildAt(1).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("狗", clip.getItemAt(0).text.toString())
    }

    @Test fun pictureIsTranslatedShownAndExported() {
        val a = open(TranslatePictureActivity::class.java, "picturePath" to png().path, "languageFrom" to "en", "languageTo" to "ja")
        val photo = a.findViewById<ImageView>(R.id.photo_view_translate)
        until { photo.drawable != null }
        (photo.drawable as BitmapDrawable).bitmap.run { assertEquals(24 to 16, width to height) }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.qib_export).visibility)
        // The export writes to storage, so this permission is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(a, R.id.qib_export)
        until { ShadowToast.getTextOfLatestToast() == "图片导出成功~" }
        // single fails unless exactly one PNG was written under savePath, and that file must not
        // be empty.
        assertTrue(File(app.savePath()).listFiles()!!.single { it.name.endsWith(".png") }.length() > 0)
    }

    @Test fun pictureSendsTheGivenLanguages() {
        var body = ""
        // Port 0 lets the system pick a free loopback port; the handler keeps the raw request body
        // and answers with an error JSON.
        val rec = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // ISO-8859-1 maps every byte to one char, so the image bytes cannot garble the text fields
        // of the multipart body.
        rec.createContext("/") { ex ->
            body = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            val r = "{\"error_code\":1,\"error_msg\":\"x\"}".toByteArray()
            ex.sendResponseHeaders(200, r.size.toLong()); ex.responseBody.use { it.write(r) }
        }
        rec.start()
        try {
            ServiceUrls.picture = "http://${rec.address.address.hostAddress}:${rec.address.port}/"
            open(TranslatePictureActivity::class.java, "picturePath" to png().path, "languageFrom" to "en", "languageTo" to "ja")
            until { body.isNotEmpty() }
            // In a multipart form each field's value follows its header block after a blank line,
            // so these patterns match the from and to parts carrying en and ja.
            assertTrue(body.contains("name=\"from\"\r\n\r\nen\r\n") && body.contains("name=\"to\"\r\n\r\nja\r\n"))
        } finally { rec.stop(0) }
    }

    @Test fun pictureErrorPaths() {
        // missing extra: toast and finish before any request (no loading shown)
        val noTo = open(TranslatePictureActivity::class.java, "picturePath" to png().path, "languageFrom" to "en")
        assertEquals("翻译参数错误", ShadowToast.getTextOfLatestToast())
        assertTrue(noTo.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        // not an image: the service's error_msg is toasted and the page closes
        val txt = File(app.filesDir, "a.txt").apply { writeText("not an image") }
        val bad = open(TranslatePictureActivity::class.java, "picturePath" to txt.path, "languageFrom" to "en", "languageTo" to "zh")
        until { bad.isFinishing }
        assertEquals("图片无法识别", ShadowToast.getTextOfLatestToast())
        // request error: toast, loading hidden, page stays
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // Binding port 0 and closing the socket at once leaves a port that nothing listens on, so
        // the request fails to connect.
        ServiceUrls.picture = "http://${InetAddress.getLoopbackAddress().hostAddress}:$port/picture"
        val down = open(TranslatePictureActivity::class.java, "picturePath" to png().path, "languageFrom" to "en", "languageTo" to "zh")
        // Only the prefix is matched, since the rest of the toast is not fixed here.
        until { ShadowToast.getTextOfLatestToast().startsWith("请求失败") }
        assertFalse(down.isFinishing)
        // The latest dialog is the loading one, which must be hidden again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
