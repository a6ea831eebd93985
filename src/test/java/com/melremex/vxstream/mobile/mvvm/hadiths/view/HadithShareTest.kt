/*
 * Opens HadithsActivity and taps the smile hadith in the list, then waits for its detail. It
 * checks that the share icon starts a chooser whose inner send intent carries the title, the
 * Arabic text, the English text and the reference, one per line in that order.
 */
package com.melremex.vxstream.mobile.mvvm.hadiths.view

import android.content.Intent
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.shownTexts
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A hadith's detail shared as text through the share sheet. */
@RunWith(RobolectricTestRunner::class)
class HadithShareTest {

    @Before
    fun setUp() {
        // Crashes fail the test; this is set before the activity is built.
        crashesFailTheTest()
        StubBackend.server
        deviceOnline()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aHadithIsSharedWithItsTitleTextAndReference() {
        val activity = Robolectric.buildActivity(
            HadithsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HadithsActivity::class.java)
        ).setup().get()
        idleUntil("hadith list") { "Your smile for your brother is charity." in activity.shownTexts() }
        activity.itemShowing("Your smile for your brother is charity.").performClick()
        // The reference text marks the detail as shown.
        idleUntil("hadith detail") { "Jami at-Tirmidhi 1956" in activity.shownTexts() }
        assertReachable(activity.window.decorView)

        activity.findViewById<android.view.View>(R.id.ivShare).performClick()
        val chooser = awaitStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The intent to share is the chooser's EXTRA_INTENT, and !! fails the test when it is
        // absent.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Exact match: the four parts joined by newlines, with no trailing newline.
        assertEquals(
            "Smiling\nتَبَسُّمُكَ فِي وَجْهِ أَخِيكَ لَكَ صَدَقَةٌ\nYour smile for your brother is charity.\nJami at-Tirmidhi 1956",
            shared.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
