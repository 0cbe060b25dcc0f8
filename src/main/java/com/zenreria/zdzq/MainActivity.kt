/*
 * Sets the main layout and places Tab4Fragment in its container on first creation only. On
 * recreation the fragment manager restores the fragment it already holds, so no second one is
 * added.
 */
package com.zenreria.zdzq

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.fragment.Tab4Fragment

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, Tab4Fragment()).commit()
        }
    }
}
