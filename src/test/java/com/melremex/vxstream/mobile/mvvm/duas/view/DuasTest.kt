package com.melremex.vxstream.mobile.mvvm.duas.view

import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J87: dua categories, a category's chapters, a chapter's duas, from the stub backend. */
@RunWith(RobolectricTestRunner::class)
class DuasTest {

    @Before
    fun setUp() {
        crashesFailTheTest()
        StubBackend.server
        deviceOnline()
    }

    @Test
    fun categoryThenChapterShowsItsDuas() {
        val activity = Robolectric.buildActivity(
            DuasActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DuasActivity::class.java)
        ).setup().get()
        idleUntil("categories") { "Travel" in activity.shownTexts() }

        activity.itemShowing("Morning and evening").performClick()
        idleUntil("chapters") { "In the evening" in activity.shownTexts() }
        assertFalse("On setting out" in activity.shownTexts())

        activity.itemShowing("On waking up").performClick()
        idleUntil("duas") { "Bukhari 6312" in activity.shownTexts() }
    }
}
