/*
 * Opens HadithsActivity on the stub backend and waits for a known hadith in the list, then checks
 * reachability. It taps another hadith and checks that its detail shows the reference, the Arabic
 * text and the title.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.view

import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The hadith list from the stub backend, and a hadith's detail. */
@RunWith(RobolectricTestRunner::class)
class HadithsTest {

    @Before
    fun setUp() {
        crashesFailTheTest()
        StubBackend.server
        deviceOnline()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun listShowsTheHadithsAndATapOpensItsDetail() {
        val activity = Robolectric.buildActivity(
            HadithsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HadithsActivity::class.java)
        ).setup().get()
        idleUntil("hadith list") { "The merciful are shown mercy by the Most Merciful." in activity.shownTexts() }
        assertReachable(activity.window.decorView)

        // The row is found by its shown text and clicked.
        activity.itemShowing("Your smile for your brother is charity.").performClick()
        idleUntil("hadith detail") { "Jami at-Tirmidhi 1956" in activity.shownTexts() }
        // The texts are read once after the wait; on failure the assertion message is the whole
        // list.
        val detail = activity.shownTexts()
        assertTrue(detail.toString(), "تَبَسُّمُكَ فِي وَجْهِ أَخِيكَ لَكَ صَدَقَةٌ" in detail && "Smiling" in detail)
    }
}
