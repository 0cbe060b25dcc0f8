/*
 * Opens one activity against the server that StandInServer.startAndPoint() starts, then reports
 * what the screen shows. The activity class and its intent extras come from system properties, and
 * the main looper runs for about two seconds. Visible TextView texts that are not blank are
 * gathered with their screen positions and printed in reading order. The decor view is then drawn
 * into a PNG, and the server is stopped last.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The start command of the README, not part of the test suite (its name matches no test
 * pattern): starts the stand-in server, points the app at it, opens one activity (-Dstart, default
 * MainActivity) with the extras of -Dextras ("key=text,key:int=1,key:long=2"), prints the texts
 * the screen shows from top to bottom and writes a screenshot (-Dshot, default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        val server = StandInServer.startAndPoint()
        val cls = Class.forName(System.getProperty("start") ?: MainActivity::class.java.name)
        val intent = Intent(ApplicationProvider.getApplicationContext(), cls)
        // Entries without '=' are dropped, so an unset or empty -Dextras adds nothing, and the
        // limit of 2 keeps any later '=' inside the value. For "a=b=c,n:int=3" this puts "a" →
        // "b=c" and "n" → Int 3; a value that is not a number makes toInt or toLong throw.
        System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when {
                key.endsWith(":int") -> intent.putExtra(key.removeSuffix(":int"), value.toInt())
                key.endsWith(":long") -> intent.putExtra(key.removeSuffix(":long"), value.toLong())
                else -> intent.putExtra(key, value)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
        // Twenty rounds of idling with 100 ms sleeps give about two seconds for replies posted
        // back to the main thread.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        val root = activity.window.decorView
        val texts = mutableListOf<Triple<Int, Int, String>>()
        fun collect(view: View) {
            // isShown is false when the view or any ancestor is not visible, so a hidden subtree
            // is skipped whole.
            if (!view.isShown) return
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            if (view is TextView && view.text.isNotBlank()) texts += Triple(at[1], at[0], view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        println("== ${cls.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
        // Sorting by y and then by x prints rows from top to bottom and, within a row, from left
        // to right.
        texts.sortedWith(compareBy({ it.first }, { it.second })).forEach { println(it.third) }
        // Any failure here only prints its reason, for example a decor view of zero size that
        // createBitmap rejects.
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("shot") ?: "target/start.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("== no screenshot: $e")
        }
        server.stop()
    }
}
