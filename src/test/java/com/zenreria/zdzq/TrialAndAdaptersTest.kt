/*
 * Checks the trial window kept by TrialGate and the item layouts of the list adapters. trialWindow
 * writes the trial start time directly through SpHelper to test each side of the window and a
 * different channel. The adapter test loads each adapter with items into a RecyclerView placed in
 * MainActivity. It reads back the bound texts, sizes and colors, and then inflates several view
 * bindings.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.camera.SpHelper
import app.camera.TrialGate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.adapter.*
import com.zenreria.zdzq.databinding.*
import com.zenreria.zdzq.entity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrialAndAdaptersTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Test fun trialWindow() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val key = "trial8"
        assertFalse(TrialGate.isWithinTrial(ctx, key))
        val before = System.currentTimeMillis()
        TrialGate.markTrialStart(ctx, key)
        val sp = SpHelper(ctx, key)
        // The start time is stored under the key plus "time" and read back as -1 if it is missing.
        val rec = sp.getLong(key + "time", -1)
        assertTrue(rec in before..System.currentTimeMillis())
        // Editing is enabled before the stored time is overwritten.
        sp.setEditable(key, true)
        // A start one day ago is still inside the window. The start set below, two days and one
        // second ago, is outside it.
        sp.putLong(key + "time", System.currentTimeMillis() - day)
        assertTrue(TrialGate.isWithinTrial(ctx, key))
        // same record, other channel
        val res = object : Resources(ctx.assets, ctx.resources.displayMetrics, ctx.resources.configuration) {
            override fun getString(id: Int) = if (id == R.string.channel) "huawei" else super.getString(id)
        }
        val other = object : ContextWrapper(ctx) { override fun getResources() = res }
        assertFalse(TrialGate.isWithinTrial(other, key))
        sp.putLong(key + "time", System.currentTimeMillis() - 2 * day - 1000)
        assertFalse(TrialGate.isWithinTrial(ctx, key))
    }

    /**
     * Lays the list out at exactly 1080×4000 px so every row is created and bound without
     * scrolling. Because of the child-count check, the items must fit in that height.
     */
    private fun <T> rows(a: Activity, ad: BaseQuickAdapter<T, *>, items: List<T>): List<View> {
        val rv = RecyclerView(a)
        rv.layoutManager = LinearLayoutManager(a)
        rv.adapter = ad
        ad.setList(items)
        a.setContentView(rv)
        shadowOf(Looper.getMainLooper()).idle()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        assertEquals(items.size, rv.childCount)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.t(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun adaptersShowItemsAndBindingsInflate() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MuseAdapter labels each row by its position, "点子一" and then "点子二", beside the idea text.
        var r = rows(a, MuseAdapter(), listOf(Muse("去海边"), Muse("写信")))
        assertEquals(listOf("点子一", "去海边", "点子二", "写信"), r.flatMap { listOf(it.t(R.id.tv1), it.t(R.id.tv2)) })
        assertEquals("起名", rows(a, NamingAdapter(), listOf("起名"))[0].t(R.id.tv1))
        assertNotNull(rows(a, TabicAdapter(), listOf(ColorDrawable(0)))[0].findViewById<ImageView>(R.id.ic))
        r = rows(a, TabtAdapter(), listOf(CategoryModel("玄幻", true), CategoryModel("都市", false)))
        val (sel, un) = r.map { it.findViewById<TextView>(R.id.tv) }
        assertEquals("玄幻" to "都市", sel.text.toString() to un.text.toString())
        // TextView.textSize is in pixels, so the 18 sp of the selected tab and the 14 sp of the
        // unselected one are multiplied by scaledDensity.
        val dens = a.resources.displayMetrics.scaledDensity
        assertEquals(18 * dens, sel.textSize, 0.01f)
        assertEquals(14 * dens, un.textSize, 0.01f)
        assertEquals(a.getColor(R.color.black), sel.currentTextColor)
        assertEquals(a.getColor(R.color.tv_hint), un.currentTextColor)
        r = rows(a, Tab2Adapter(), listOf(TranslateHistory("apple", "苹果")))
        assertEquals("apple" to "苹果", r[0].t(R.id.tv_word) to r[0].t(R.id.tv_translate))
        val zp = ZpModel().apply { name = "长夜"; janjie = "一个故事"; allNum = 12345 }
        r = rows(a, Tab2Adapter1(null), listOf(zp))
        assertEquals("长夜" to "一个故事", r[0].t(R.id.title) to r[0].t(R.id.neirong))
        r = rows(a, ZpAdapter(), listOf(zp))
        // allNum 12345 is shown in units of ten thousand with one decimal: 12345 / 10000 = 1.2345,
        // shown as 1.2.
        assertEquals("长夜" to "已写1.2万字", r[0].t(R.id.title) to r[0].t(R.id.num))
        val v = Video("第一课", "", "03:20")
        assertEquals("第一课", rows(a, Tab3Adapter1(), listOf(v))[0].t(R.id.tv_title))
        r = rows(a, VideoAdapter(), listOf(v))
        assertEquals("第一课" to "03:20", r[0].t(R.id.tv_title) to r[0].t(R.id.tv_time))
        assertNotNull(r[0].findViewById<ImageView>(R.id.image))
        val c = Card().apply { name = "人物卡"; content = "主角" }
        r = rows(a, CardAdapter(), listOf(c))
        assertEquals("人物卡" to "主角", r[0].t(R.id.tv1) to r[0].t(R.id.tv2))

        // These bindings are only inflated, to check that their layouts load.
        val inf = LayoutInflater.from(a)
        listOf(ItemListCardBinding.inflate(inf), ItemListIcBinding.inflate(inf), ItemListMuseBinding.inflate(inf),
            ItemListNamingBinding.inflate(inf), DialogVoiceBinding.inflate(inf), ActivityVideoMoreBinding.inflate(inf))
            .forEach { assertNotNull(it.root) }
    }
}
