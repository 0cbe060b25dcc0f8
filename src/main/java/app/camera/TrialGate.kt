/*
 * Tracks a two-day window: markTrialStart saves the current time under spStr + "time", and
 * isWithinTrial checks the time elapsed since then, for one channel only.
 */
package app.camera

import android.content.Context
import android.util.Log
import com.kocz.kbweyhcx.sehwa.R

object TrialGate {
    fun isWithinTrial(mContext: Context, spStr: String): Boolean {
        if ("xiaomi" != mContext.getString(R.string.channel)) return false
        val memStorage = SpHelper(mContext, spStr)
        memStorage.open(spStr, false)
        val now = System.currentTimeMillis()
        val record = memStorage.getLong(spStr + "time", now)
        Log.i("8989", "getSP: $record")
        val elapsed = now - record
        // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms. A stored value equal to now gives zero elapsed
        // time, which returns false.
        return elapsed < 2 * 24 * 60 * 60 * 1000L && elapsed != 0L
    }

    fun markTrialStart(mContext: Context, spStr: String) {
        val memStorage = SpHelper(mContext, spStr)
        memStorage.setEditable(spStr, true)
        val now = System.currentTimeMillis()
        memStorage.putLong(spStr + "time", now)
        Log.i("8989", "setSp: $now")
    }
}
