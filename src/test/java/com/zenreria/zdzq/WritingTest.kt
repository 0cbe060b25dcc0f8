/*
 * Robolectric tests of the writing features. CardActivity lists cards of one type and copies a
 * card's content on tap, and its input dialog validates fields and takes an image from the camera
 * or gallery. AddxsActivity checks book fields in a fixed order, copies the cover, then saves or
 * edits the book. AddZJActivity lists the current book's chapters and numbers new ones, and
 * EditActivity saves chapter text and the book's word total. Data lives in the LitePal database
 * and is seeded through helper functions. The EditModel row's zpid marks the current book, and
 * SaveModel events are counted through EventBus.
 */
package com.zenreria.zdzq

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.*
import android.widget.*
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.kocz.kbweyhcx.sehwa.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zenreria.zdzq.activty.*
import com.zenreria.zdzq.adapter.ZpAdapter
import com.zenreria.zdzq.entity.*
import com.zenreria.zdzq.fragment.InputDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.GraphicsMode.Mode.NATIVE
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WritingTest {
    /**
     * The application object, used for permissions, files, clipboard and the content resolver.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Counts SaveModel events; only the add-book test registers this class with EventBus, so the
     * count stays 0 elsewhere.
     */
    private var saved = 0

    @Subscribe fun onSave(e: SaveModel) { saved++ }
    // FileProvider keeps the folders of the first test that used it; each test has its own
    @Before fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Extras go through bundleOf, which throws for value types a Bundle cannot hold; String and
     * Long are the ones used here.
     */
    private fun <A : Activity> start(c: Class<A>, vararg extras: Pair<String, Any?>): A =
        Robolectric.buildActivity(c, Intent(app, c).putExtras(bundleOf(*extras))).setup().get().also { idle() }
    /**
     * Searches the whole window from its decor view, so the id may sit in any nested layout.
     */
    private fun Activity.click(id: Int) = window.decorView.tap(id)
    private fun View.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    /**
     * The bound row view at adapter position i; the !! throws if that position has no view holder.
     */
    private fun Activity.row(i: Int) = findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(i)!!.itemView
    private fun Activity.rows() = findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The view and all of its descendants, parents before children. Dialogs are searched this way
     * when their views have no known ids.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    /**
     * Seeds a book with fixed type, intro and path, so an edit can be checked to leave those
     * fields unchanged.
     */
    private fun book(name: String) = ZpModel().apply { this.name = name; type = "t"; janjie = "j"; path = "/p" }.also { it.save() }
    /**
     * Points the first EditModel row at book id. On a fresh start such a row exists with zpid -1,
     * as chaptersScreenWithoutBookOpensBookInfoWithoutId checks.
     */
    private fun current(id: Long) = LitePal.findFirst(EditModel::class.java).apply { zpid = id }.save()
    /**
     * Chapters are named "c" plus their number, for example "c1".
     */
    private fun chapter(zpid: Long, num: Int, content: String = "") = ZjModel("c$num", num).apply { this.zpid = zpid; this.content = content }.also { it.save() }
    /**
     * Sets the static lastClickTime in app.camera.ViewUtilsKt back to 0, so the iv_add click is
     * not dropped as following another click too soon.
     */
    private fun resetDebounce() = Class.forName("app.camera.ViewUtilsKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    /**
     * single() fails unless exactly one InputDialogFragment is attached after the click.
     */
    private fun openCardDialog(a: FragmentActivity): InputDialogFragment {
        resetDebounce(); a.click(R.id.iv_add)
        return a.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single()
    }

    @Test fun cardActivityListsCardsOfItsTypeAndCopiesOnTap() {
        Card().apply { type = "情节"; name = "n1"; content = "c1" }.save()
        Card().apply { type = "人物"; name = "n2"; content = "c2" }.save()
        // "type" picks which cards are listed and "title" is shown as the screen title.
        val a = start(CardActivity::class.java, "type" to "情节", "title" to "情节卡片")
        assertEquals("情节卡片", a.findViewById<TextView>(R.id.tv_title).text)
        // Only the "情节" card is listed; the "人物" card is left out.
        assertEquals(1, a.rows())
        assertEquals("n1", a.row(0).text(R.id.tv1))
        a.row(0).performClick(); idle()
        val clip = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!
        assertEquals("c1", clip.getItemAt(0).text)
        assertEquals("已复制到粘贴板", toast())
        val d = openCardDialog(a).requireView()
        // The dialog labels are built from the card type, for example "情节" gives "情节卡片", "情节标题",
        // "情节内容" and "情节场景".
        assertEquals(listOf("情节卡片", "情节标题", "情节内容", "情节场景"),
            listOf(R.id.tv_type, R.id.tv_name, R.id.tv_content, R.id.tv_image).map { d.text(it) })

        val empty = start(CardActivity::class.java, "type" to "世界", "title" to "世界")
        // With no card of the type, position 0 holds a row whose views include the text "暂无数据"
        // rather than a card.
        assertTrue(empty.row(0).all().any { (it as? TextView)?.text == "暂无数据" })
    }

    @GraphicsMode(NATIVE) // legacy graphics cannot decode a file image
    @Test fun cardDialogNeedsNameAndContentTakesCameraOrGalleryImageAndSaves() {
        val a = start(CardActivity::class.java, "type" to "人物", "title" to "人物")
        val frag = openCardDialog(a)
        val d = frag.requireView()
        assertEquals("人物名字", d.text(R.id.tv_name))
        d.findViewById<EditText>(R.id.et_name).setText("Li")
        // A name without content is refused: a toast appears, the dialog stays open and no Card is
        // stored.
        d.tap(R.id.btn_confirm)
        assertEquals("请输入内容", toast())
        assertTrue(frag.dialog!!.isShowing)
        assertEquals(0, LitePal.count(Card::class.java))

        // With both permissions granted, choosing a source starts the camera or gallery at once.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // A function, because each call opens a fresh stream and a stream can be read only once.
        val png = { app.resources.openRawResource(R.drawable.default_book_cover) }
        var photo = File("")
        // Item 0 of the source chooser starts the camera and item 1 the gallery, as the action
        // checks below confirm. For the camera the file is written where EXTRA_OUTPUT points
        // before the result arrives.
        fun pick(item: Int, result: Intent? = null): Intent {
            d.tap(R.id.btn_select_image)
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item); idle()
            val req = shadowOf(a).nextStartedActivityForResult.intent
            req.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { out -> // the camera writes the photo there
                assertEquals("com.kocz.kbweyhcx.sehwa.fileprovider", out.authority)
                // The output Uri's last segment names the file in the app's external Pictures
                // folder, so the PNG is written there as a camera would.
                photo = File(app.getExternalFilesDir("Pictures"), out.lastPathSegment!!)
                photo.writeBytes(png().use { it.readBytes() })
            }
            // The camera case passes a null result intent, since the photo is already in the
            // output file.
            shadowOf(a).receiveResult(req, Activity.RESULT_OK, result); idle()
            return req
        }
        val img = Uri.parse("content://gallery/images/7")
        // Makes the content resolver return the PNG for the gallery Uri.
        shadowOf(app.contentResolver).registerInputStream(img, png())
        assertEquals(Intent.ACTION_GET_CONTENT, pick(1, Intent().setData(img)).action)
        val pv = d.findViewById<ImageView>(R.id.iv_preview)
        val old = pv.drawable!!
        // The camera pick comes second, so its photo must replace the gallery preview.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick(0).action)
        assertNotSame(old, pv.drawable)
        // The preview holds an image decoded from the written file, whose width the test expects
        // to be 48.
        assertEquals(48, pv.drawable.intrinsicWidth)
        d.findViewById<EditText>(R.id.et_content).setText("tall")
        d.tap(R.id.btn_confirm)
        val c = LitePal.findFirst(Card::class.java)
        // The stored path is the file Uri of the camera photo, because the last pick wins.
        assertEquals(listOf("人物", "Li", "tall", Uri.fromFile(photo).toString()), listOf(c.type, c.name, c.content, c.path))
        // A successful confirm removes the dialog and the list shows the new card.
        assertFalse(frag.isAdded)
        assertEquals("Li", a.row(0).text(R.id.tv1))
    }

    @GraphicsMode(NATIVE)
    @Test fun cameraResultReachesTheDialogRebuiltWhileTheCameraWasOpen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val c = Robolectric.buildActivity(CardActivity::class.java, Intent(app, CardActivity::class.java).putExtra("type", "人物")).setup()
        openCardDialog(c.get()).requireView().tap(R.id.btn_select_image)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); idle()
        val req = shadowOf(c.get()).nextStartedActivityForResult
        val out = req.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(app.getExternalFilesDir("Pictures"), out.lastPathSegment!!)
            .writeBytes(app.resources.openRawResource(R.drawable.default_book_cover).use { it.readBytes() })
        c.recreate(); idle() // the app is rebuilt while the camera is open
        // The old request code is dispatched to the rebuilt activity's registry with no data. The
        // preview check then needs the rebuilt dialog to still know where the photo was written.
        c.get().activityResultRegistry.dispatchResult(req.requestCode, Activity.RESULT_OK, null); idle()
        val d = c.get().supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single().requireView()
        assertEquals(48, d.findViewById<ImageView>(R.id.iv_preview).drawable.intrinsicWidth)
    }

    /**
     * The fields are checked in a fixed order: name, cover, intro, then type. Each missing field
     * stops the save with its own toast.
     */
    @Test fun addBookValidatesInOrderCopiesCoverAndSaves() {
        EventBus.getDefault().register(this)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val a = start(AddxsActivity::class.java)
        a.click(R.id.tv_save); assertEquals("书籍名称不能为空", toast())
        a.type(R.id.et_name, "B"); a.click(R.id.tv_save); assertEquals("书籍封面不能为空", toast())
        a.click(R.id.iv_cover)
        val req = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, req.action)
        // The source holds text rather than an image; only its bytes are compared after copying.
        val src = File(app.cacheDir, "src.png").apply { writeText("cover") }
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, Intent().setData(Uri.fromFile(src))); idle()
        assertEquals("封面已选择", toast())
        a.click(R.id.tv_save); assertEquals("书籍简介不能为空", toast())
        a.type(R.id.et_intro, "I"); a.click(R.id.tv_save); assertEquals("书籍分类不能为空", toast())
        // None of the refused saves stored a book.
        assertEquals(0, LitePal.count(ZpModel::class.java))
        a.type(R.id.et_type, "T"); a.click(R.id.tv_save)
        val b = LitePal.findFirst(ZpModel::class.java)
        assertEquals(listOf("B", "I", "T"), listOf(b.name, b.janjie, b.type))
        assertEquals("cover", File(b.path!!).readText())
        // The cover is copied into filesDir, so the book does not depend on the picked source
        // file.
        assertEquals(app.filesDir, File(b.path!!).parentFile)
        // Exactly one SaveModel event was posted for the one successful save.
        assertEquals(1, saved)
        // The new book becomes the current one before the chapter screen opens, and the add screen
        // finishes.
        assertEquals(b.id, LitePal.findFirst(EditModel::class.java).zpid)
        assertEquals(AddZJActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        EventBus.getDefault().unregister(this)
    }

    @Test fun addBookWithIdEditsThatBook() {
        val b = book("Old")
        // The "id" extra loads that book into the form. Saving then updates the same row, so the
        // count stays 1 and unedited fields keep their seeded values.
        val a = start(AddxsActivity::class.java, "id" to b.id)
        assertEquals("Old", a.findViewById<EditText>(R.id.et_name).text.toString())
        a.type(R.id.et_name, "New"); a.click(R.id.tv_save)
        assertEquals(1, LitePal.count(ZpModel::class.java))
        assertEquals(listOf("New", "t", "j", "/p"), LitePal.find(ZpModel::class.java, b.id).run { listOf(name, type, janjie, path) })
    }

    @Test fun chaptersScreenShowsCurrentBookAndOpensChapterAndBookInfo() {
        val b = book("Mine"); val other = book("Other")
        // The other book's chapter must not appear in the current book's list.
        val c = chapter(b.id, 1); chapter(other.id, 1)
        current(b.id)
        val a = start(AddZJActivity::class.java)
        assertEquals("Mine", a.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(1, a.rows())
        a.row(0).performClick(); idle()
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(EditActivity::class.java.name, edit.component!!.className)
        assertEquals(c.id, edit.getLongExtra("id", 0))
        a.click(R.id.tv_book_info)
        // Book info opens with the current book's id.
        assertEquals(b.id, shadowOf(a).nextStartedActivity.getLongExtra("id", 0))
    }

    @Test fun chaptersScreenWithoutBookOpensBookInfoWithoutId() {
        assertEquals(-1L, LitePal.findFirst(EditModel::class.java).zpid)
        val a = start(AddZJActivity::class.java)
        a.click(R.id.tv_book_info)
        val i = shadowOf(a).nextStartedActivity
        assertEquals(AddxsActivity::class.java.name, i.component!!.className)
        // With zpid -1 the book-info screen opens with no "id" extra, so it creates a new book.
        assertFalse(i.hasExtra("id"))
    }

    /**
     * Clicks add, then works on the latest dialog. It types into its only EditText and clicks the
     * TextView whose text is the action. EditText is excluded because it is itself a TextView and
     * could hold the same text.
     */
    private fun chapterDialog(a: Activity, name: String, action: String): QMUIDialog {
        a.click(R.id.tv_add_chapter)
        val d = ShadowDialog.getLatestDialog() as QMUIDialog
        val views = d.window!!.decorView.all()
        views.filterIsInstance<EditText>().single().setText(name)
        views.single { it !is EditText && (it as? TextView)?.text?.toString() == action }.performClick(); idle()
        return d
    }

    /**
     * The first chapter of a book gets 1. Adding chapter 7 to another book does not change this
     * book's next number, 1 + 1 = 2. Its row then reads "第2章 two".
     */
    @Test fun chapterNumbersFollowThisBooksHighestIncludingTheFirst() {
        val b = book("A"); val other = book("B")
        current(b.id)
        val a = start(AddZJActivity::class.java)
        assertFalse(chapterDialog(a, "one", "确定").isShowing)
        val first = LitePal.findFirst(ZjModel::class.java)
        assertEquals(b.id, first.zpid)
        assertEquals(1, first.zjnum)
        assertEquals(1, a.rows())
        chapter(other.id, 7)
        chapterDialog(a, "two", "确定")
        assertEquals(2, LitePal.where("name = ?", "two").find(ZjModel::class.java).single().zjnum)
        assertEquals(2, a.rows())
        assertEquals("第2章 two", (a.row(1) as TextView).text)
    }

    @Test fun chapterDialogRefusesEmptyNameAndCancelCloses() {
        current(book("A").id)
        val a = start(AddZJActivity::class.java)
        val d = chapterDialog(a, "", "确定")
        assertEquals("请填入章节名称", toast())
        assertTrue(d.isShowing)
        // A second dialog is opened for cancel; cancel closes it and nothing is stored by either.
        assertFalse(chapterDialog(a, "x", "取消").isShowing)
        assertEquals(0, LitePal.count(ZjModel::class.java))
    }

    @Test fun editActivitySavesTextAndCountsAllChaptersOfTheBook() {
        val b = book("A")
        val c = chapter(b.id, 1, "old"); chapter(b.id, 2, "1234"); chapter(book("B").id, 1, "zzzzzzz")
        val a = start(EditActivity::class.java, "id" to c.id)
        assertEquals("c1", a.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("old", a.findViewById<EditText>(R.id.et_content).text.toString())
        a.type(R.id.et_content, "hello"); a.click(R.id.tv_save)
        assertEquals("hello", LitePal.find(ZjModel::class.java, c.id).content)
        val saved = LitePal.find(ZpModel::class.java, b.id)
        // The total counts every chapter of this book: "hello" (5) plus "1234" (4) gives 9. The
        // other book's "zzzzzzz" is left out, and the replaced "old" no longer counts.
        assertEquals(9, saved.allNum)
        val ad = ZpAdapter().apply { setList(listOf(saved)) }
        val h = ad.onCreateViewHolder(FrameLayout(a), 0).also { ad.onBindViewHolder(it, 0) }
        // ZpAdapter renders the stored total as "已写9字".
        assertEquals("已写9字", h.getView<TextView>(R.id.num).text.toString())
    }
}
