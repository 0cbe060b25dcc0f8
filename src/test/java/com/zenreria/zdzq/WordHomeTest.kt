/*
 * Robolectric tests of the home screen, driven through MainActivity. They check that the category
 * grid (rv) shows six images, that the chip row (rv2) filters the word list (rv3) and highlights
 * the tapped chip, that the translate button opens TranslateActivity, and that tapping a category
 * opens WordsActivity. They also check that tapping a word copies its translation to the
 * clipboard. The helpers build the activity, force a full layout so every row exists, and read
 * rows, clipboard and toasts. Expected values come from Words.data, so the tests follow the data
 * rather than fixed words.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.kocz.kbweyhcx.sehwa.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenreria.zdzq.activty.TranslateActivity
import com.zenreria.zdzq.activty.WordsActivity
import com.zenreria.zdzq.entity.Words
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WordHomeTest {
    /**
     * The chip labels after the leading "全部数据" chip; the unfiltered word list holds exactly the
     * words of these three types, in Words.data order.
     */
    private val chipTypes = listOf("可数名词", "不可数名词", "英语数词")

    /**
     * Runs the work posted to the main looper, so clicks, adapter updates and started activities
     * have taken effect before anything is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun home(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** Lays the list out wide and tall enough for every row, then returns the row views. */
    private fun rows(a: Activity, id: Int): List<View> {
        // Idles first so any pending adapter change is applied before this layout pass.
        idle()
        val rv = a.findViewById<RecyclerView>(id)
        // A RecyclerView only binds rows that fit on screen, so an exact 3000 x 20000 size makes
        // every row get a view holder; otherwise the !! below throws for off-screen positions.
        rv.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 3000, 20000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun words(a: Activity) = rows(a, R.id.rv3).map { it.text(R.id.tv_words) }

    /**
     * The words of the given types in Words.data order, which is the order the screens are
     * expected to list them in.
     */
    private fun wordsOf(vararg types: String) = Words.data.filter { it.typeName in types }.map { it.word }

    private fun tap(v: View) { v.performClick(); idle() }

    /**
     * Reads the first clip item; primaryClip!! throws if nothing has been copied yet.
     */
    private fun clip() = (ApplicationProvider.getApplicationContext<Context>()
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun categoryGridShowsSixCategoryImages() {
        val imgs = listOf(R.mipmap.tab4_img1, R.mipmap.tab4_img2, R.mipmap.tab4_img3,
            R.mipmap.tab4_img4, R.mipmap.tab4_img5, R.mipmap.tab4_img6)
        // createdFromResId tells which resource each row's drawable came from, so the grid must
        // show tab4_img1 to tab4_img6 in that order.
        val shown = rows(home(), R.id.rv).map { shadowOf(it.findViewById<ImageView>(R.id.img).drawable).createdFromResId }
        assertEquals(imgs, shown)
    }

    @Test
    fun chipsFilterWordsAndHighlightTappedChip() {
        val a = home()
        val all = wordsOf(*chipTypes.toTypedArray())
        // Guards that each chip type has at least one word, so the filter checks below cannot pass
        // on empty lists.
        assertTrue(chipTypes.all { t -> Words.data.any { it.typeName == t } })
        assertEquals(all, words(a))
        var chips = rows(a, R.id.rv2)
        assertEquals(listOf("全部数据") + chipTypes, chips.map { (it as TextView).text.toString() })
        // The selected chip is drawn at alpha 1 and the others at 0.6; at start the "全部数据" chip at
        // index 0 is selected.
        assertEquals(listOf(1f, .6f, .6f, .6f), chips.map { it.alpha })

        // Index 2 is "不可数名词", because index 0 is the "全部数据" chip.
        tap(chips[2])
        assertEquals(wordsOf("不可数名词"), words(a))
        assertEquals(listOf(.6f, .6f, 1f, .6f), rows(a, R.id.rv2).map { it.alpha })

        // Row views are fetched again after the relayout rather than reusing the ones held from
        // before the tap.
        chips = rows(a, R.id.rv2)
        tap(chips[0])
        assertEquals(all, words(a))
        assertEquals(listOf(1f, .6f, .6f, .6f), rows(a, R.id.rv2).map { it.alpha })
    }

    @Test
    fun translateButtonOpensTranslateActivity() {
        val a = home()
        tap(a.findViewById(R.id.btn_translate))
        assertEquals(TranslateActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun categoryTapOpensItsWordListAndWordTapCopies() {
        val a = home()
        // The third category row; the title check below shows it is the "动词" category.
        tap(rows(a, R.id.rv)[2])
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(WordsActivity::class.java.name, intent.component!!.className)
        // The captured intent is passed on so WordsActivity receives the category the home screen
        // sent.
        val w = Robolectric.buildActivity(WordsActivity::class.java, intent).setup().get()
        idle()
        assertEquals("动词", w.findViewById<QMUITopBarLayout>(R.id.topBar).topBar.title.toString())
        val list = rows(w, R.id.rv)
        assertEquals(wordsOf("动词"), list.map { it.text(R.id.tv_words) })
        assertEquals(List(list.size) { "动词" }, list.map { it.text(R.id.tv_type) })
        tap(list[1])
        // The clipboard must hold the data translation of the word shown in the tapped row.
        assertEquals(Words.data.first { it.word == list[1].text(R.id.tv_words) }.translation, clip())
    }

    @Test
    fun homeWordTapCopiesTranslationOfShownWord() {
        val a = home()
        // Chip index 3 is "英语数词"; the test then taps the second word of that filtered list.
        tap(rows(a, R.id.rv2)[3])
        val row = rows(a, R.id.rv3)[1]
        tap(row)
        // The copied text equals both the translation shown in the row and the one in Words.data.
        assertEquals(row.text(R.id.tv_translate), clip())
        assertEquals(Words.data.first { it.word == row.text(R.id.tv_words) }.translation, clip())
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast())
    }
}
