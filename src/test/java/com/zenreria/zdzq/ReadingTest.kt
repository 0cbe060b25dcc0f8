/*
 * Robolectric tests that drive the novel, oral-phrase and sensitive-word screens through their
 * intents, views and LitePal rows. Each test opens a screen with start, which builds the intent
 * and idles the main looper so that posted work has run before any assertion. Novels are looked up
 * by name in LitePal, taps use performClick followed by another idle, and results are read back
 * from started intents, toasts, text spans and shadow media players. The named novels and phrase
 * files must exist for the lookups to succeed.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.activty.*
import com.zenreria.zdzq.adapter.OralAdapter
import com.zenreria.zdzq.entity.OralModel
import com.zenreria.zdzq.entity.XsModel
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ReadingTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Only Long and String extras work: a Long goes in as a long extra, and any other value is
     * cast to String, which throws ClassCastException if it is not one. setup() runs the activity
     * through create, start and resume before the idle.
     */
    private fun <T : Activity> start(c: Class<T>, vararg extras: Pair<String, Any>): T {
        val i = Intent(ApplicationProvider.getApplicationContext(), c)
        extras.forEach { (k, v) -> if (v is Long) i.putExtra(k, v) else i.putExtra(k, v as String) }
        return Robolectric.buildActivity(c, i).setup().get().also { idle() }
    }
    /**
     * first throws NoSuchElementException when no stored XsModel has that name, so a missing novel
     * fails the test at the lookup.
     */
    private fun novel(name: String) = LitePal.findAll(XsModel::class.java).first { it.name == name }
    private fun reader(name: String) = start(NovelReaderActivity::class.java, "extra_novel_id" to novel(name).id)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun RecyclerView.tap(p: Int) { findViewHolderForAdapterPosition(p)!!.itemView.performClick(); idle() }

    @Test fun novelListOfKnownTypeOpensReader() {
        // Tapping position 1 must pass a.novels[1].id, so the activity's novels list and the
        // adapter have to keep the same order.
        val a = start(ShowNoveListActivity::class.java, "mextra_title" to "名著", "mextra_type" to "名著类")
        val rv = a.findViewById<RecyclerView>(R.id.recycle_list)
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(setOf("江城旧事", "灯塔看守人"), a.novels.map { it.name }.toSet())
        assertEquals(2, rv.adapter!!.itemCount)
        rv.tap(1)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(NovelReaderActivity::class.java.name, next.component!!.className)
        assertEquals(a.novels[1].id, next.getLongExtra("extra_novel_id", 0))
    }

    @Test fun otherTypeListsUpTo21RandomNovels() {
        // The 其他 list first shows 6; after 20 more 科幻类 rows are saved it holds exactly 21, not 26,
        // all with distinct ids, so 21 is a cap and no row is picked twice.
        val few = start(ShowNoveListActivity::class.java, "mextra_title" to "推荐", "mextra_type" to "其他")
        assertEquals(6, few.findViewById<RecyclerView>(R.id.recycle_list).adapter!!.itemCount)
        repeat(20) { XsModel().apply { name = "n$it"; type = "科幻类" }.save() }
        val many = start(ShowNoveListActivity::class.java, "mextra_title" to "推荐", "mextra_type" to "其他")
        assertEquals(21, many.novels.size)
        assertEquals(21, many.novels.map { it.id }.toSet().size)
    }

    @Test fun readerShowsNovelAndOpensRecommendation() {
        val n = novel("星海回声")
        val a = reader("星海回声")
        assertEquals("星海回声", a.text(R.id.tv_title))
        assertEquals("未知作者", a.text(R.id.tv_author))
        assertEquals("科幻类", a.text(R.id.tv_category))
        assertEquals("雨果奖", a.text(R.id.tv_award))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_award).visibility)
        // The web view may show only the first 100 characters of content followed by "..."; the
        // check on characters 100 to 110 makes sure nothing past the cut appears.
        val html = shadowOf(a.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data
        assertTrue(html.contains(n.content.substring(0, 100) + "..."))
        assertFalse(html.contains(n.content.substring(100, 110)))
        val rv = a.findViewById<RecyclerView>(R.id.rv_recommendations)
        // Five recommendations are shown and the first must not be the novel being read; tapping
        // it starts a new reader and finishes this one.
        assertEquals(5, rv.adapter!!.itemCount)
        val holder = rv.findViewHolderForAdapterPosition(0)!!
        val picked = novel(holder.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        assertNotEquals(n.id, picked.id)
        rv.tap(0)
        assertEquals(picked.id, shadowOf(a).nextStartedActivity.getLongExtra("extra_novel_id", 0))
        assertTrue(a.isFinishing)
    }

    @Test fun authorAndAwardRules() {
        val a = reader("江城旧事")
        // 江城旧事 has no award, so the award view must be GONE rather than shown empty.
        assertEquals("林远·陈", a.text(R.id.tv_author))
        assertEquals("名著类", a.text(R.id.tv_category))
        assertEquals(View.GONE, a.findViewById<View>(R.id.tv_award).visibility)
        assertEquals("星云奖", reader("时间邮局").text(R.id.tv_award))
        // This content names both awards: 星云奖 comes first, yet 雨果奖 must win, and the author is
        // whatever follows 作者简介：, with the space before it dropped.
        XsModel().apply { name = "双奖"; content = "先获星云奖，后获雨果奖。作者简介： 王小明" }.save()
        val both = reader("双奖")
        assertEquals("雨果奖", both.text(R.id.tv_award))
        assertEquals("王小明", both.text(R.id.tv_author))
    }

    @Test fun readerButtons() {
        val n = novel("山居笔记")
        val a = reader("山居笔记")
        val bookmark = a.findViewById<ImageButton>(R.id.btn_bookmark)
        a.click(R.id.btn_bookmark)
        // createdFromResId tells which drawable the button now shows, so each click is checked to
        // switch between the filled and border icons, each with its own toast.
        assertEquals(R.drawable.ic_bookmark_filled, shadowOf(bookmark.drawable).createdFromResId)
        assertEquals("已加入书架", ShadowToast.getTextOfLatestToast())
        a.click(R.id.btn_bookmark)
        assertEquals(R.drawable.ic_bookmark_border, shadowOf(bookmark.drawable).createdFromResId)
        assertEquals("已从书架移除", ShadowToast.getTextOfLatestToast())
        a.click(R.id.btn_share)
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("《山居笔记》"))
        // Both buttons must open the full-screen reader; each started intent is built by hand here
        // because Robolectric only records it.
        for (b in listOf(R.id.btn_read, R.id.btn_full_screen)) {
            a.click(b)
            val full = shadowOf(a).nextStartedActivity
            assertEquals(FullScreenReaderActivity::class.java.name, full.component!!.className)
            val f = Robolectric.buildActivity(FullScreenReaderActivity::class.java, full).setup().get()
            val shown = f.text(R.id.tv_content)
            assertTrue(shown.startsWith("山居笔记"))
            // the whole text, last paragraph included, without the HTML tags
            val last = n.content.substringAfterLast("<p>").substringBefore("</p>")
            assertTrue(shown.contains(last))
            assertFalse(shown.contains("<p>"))
        }
    }

    @Test fun readerWithNoNovelToastsAndFinishes() {
        // An id with no row toasts one message and finishes; a missing extra toasts a different
        // one, so the two failure paths can be told apart.
        val a = start(NovelReaderActivity::class.java, "extra_novel_id" to 9999L)
        assertEquals("小说数据加载失败", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
        assertTrue(start(NovelReaderActivity::class.java).isFinishing)
        assertEquals("找不到小说信息", ShadowToast.getTextOfLatestToast())
    }

    @Test fun oralListsPhrasesAndPlaysThem() {
        // Every player reports a 1000 ms duration and no preparation delay, so prepare completes
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(1000, 0) }
        DataSource.setFileDescriptorTransform { _, offset -> "$offset" } // the asset is told by its offset
        val players = ArrayList<ShadowMediaPlayer>()
        // ASSERT: a call in a state the player refuses throws, as on a device
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, s: ShadowMediaPlayer -> s.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT); players.add(s) }
        val a = start(OralActivity::class.java, "paramsType" to "travel", "paramsTitle" to "旅行")
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        // Phrases appear only after posted work runs, so this polls for up to about ten seconds
        // and idles the main looper between sleeps.
        for (i in 0 until 1000) { if (rv.adapter!!.itemCount > 0) break; Thread.sleep(10); idle() }
        assertEquals(4, rv.adapter!!.itemCount)
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("这个多少钱？\nHow much is this?", row.text.toString())
        rv.tap(1)
        assertEquals(1, players.size)
        assertEquals(ShadowMediaPlayer.State.STARTED, players[0].state)
        // The expected source goes through the same offset transform, so it matches only if the
        // player was given foreign/t2.mp3.
        assertEquals(DataSource.toDataSource("${a.assets.openFd("foreign/t2.mp3").startOffset}"), players[0].dataSource)
        // Tapping another row must release the first player to END without creating a second
        // player.
        rv.tap(0)
        assertEquals(ShadowMediaPlayer.State.END, players[0].state)
        assertEquals(1, players.size)
        (rv.adapter as OralAdapter).addData(1, OralModel("x9", "无声", "no sound"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rv.tap(1) // its sound file is missing: the new player is dropped, the screen stays
        assertEquals(ShadowMediaPlayer.State.END, players[1].state)
    }

    private fun check(a: Activity, input: String) {
        a.findViewById<EditText>(R.id.tv1).setText(input)
        // the one shared 500 ms debounce would swallow a quick second check
        Class.forName("app.camera.ViewUtilsKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        a.click(R.id.ic_sc)
    }
    /**
     * Returns the text under each red ForegroundColorSpan in the result, sorted by span start so
     * the list follows the text order.
     */
    private fun red(a: Activity): List<String> {
        val s = a.findViewById<EditText>(R.id.tv_words).text as Spanned
        return s.getSpans(0, s.length, ForegroundColorSpan::class.java).filter { it.foregroundColor == Color.RED }
            .sortedBy { s.getSpanStart(it) }.map { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() }
    }

    @Test fun sensitiveWordsCheck() {
        val a = start(SensitiveWordsActivity::class.java)
        // Blank input counts as empty: it toasts and leaves the result panel hidden.
        check(a, "   ")
        assertEquals("请先输入", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, a.findViewById<View>(R.id.sensitive_layout).visibility)
        check(a, "请把验证码发到这个账号")
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.sensitive_layout).visibility)
        assertEquals("共发现 2 个敏感词", a.text(R.id.tv_num))
        assertEquals(listOf("验证码", "账号"), red(a))
        a.click(R.id.img)
        assertTrue(a.isFinishing)
    }

    @Test fun sensitiveHighlightRules() {
        val a = start(SensitiveWordsActivity::class.java)
        // a repeated word is red each time and counts once; 密码 overlaps 机密 and is dropped; a phone inside an email stays the email's
        check(a, "账号和账号，机密码，13912345678@qq.com，打13812345678或010-12345678，卡6222 0212 3456，号1391234567")
        // There are seven red spans but a count of 6, since the second 账号 is highlighted but not
        // counted again; the ten-digit 1391234567 stays unmarked.
        assertEquals(listOf("账号", "账号", "机密", "13912345678@qq.com", "13812345678", "010-12345678", "6222 0212 3456"), red(a))
        assertEquals("共发现 6 个敏感词", a.text(R.id.tv_num))
        // a clean text after one with hits shows its own result
        check(a, "周末我们去湖边野餐。")
        // The count, the text and the spans must all reset, so nothing from the earlier result may
        // remain.
        assertEquals("共发现 0 个敏感词", a.text(R.id.tv_num))
        assertEquals("周末我们去湖边野餐。", a.text(R.id.tv_words))
        assertEquals(emptyList<String>(), red(a))
    }
}
