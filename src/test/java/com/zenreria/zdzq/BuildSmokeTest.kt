package com.zenreria.zdzq

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test fun appPackage() = assertEquals("com.kocz.kbweyhcx.sehwa", ApplicationProvider.getApplicationContext<android.content.Context>().packageName)
}
