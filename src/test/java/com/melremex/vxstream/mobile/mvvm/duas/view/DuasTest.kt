/*
 * Opens DuasActivity against the stub backend in three ways. One test browses from categories to a
 * chapter's duas. One holds back the categories answer until after the first layout. One goes
 * straight to a single chapter by the ids in its intent. Each test waits on shown texts rather
 * than on views, and setUp makes crashes fail the test before anything starts.
 */
package com.melremex.vxstream.mobile.mvvm.duas.view

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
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
import org.robolectric.annotation.Config

/** Dua categories, a category's chapters, a chapter's duas, from the stub backend. */
@RunWith(RobolectricTestRunner::class)
class DuasTest {

    @Before
    fun setUp() {
        crashesFailTheTest()
        StubBackend.server
        deviceOnline()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun categoryThenChapterShowsItsDuas() {
        val activity = Robolectric.buildActivity(
            DuasActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DuasActivity::class.java)
        ).setup().get()
        // The categories count as shown once "Travel" is among the shown texts.
        idleUntil("categories") { "Travel" in activity.shownTexts() }

        activity.itemShowing("Morning and evening").performClick()
        idleUntil("chapters") { "In the evening" in activity.shownTexts() }
        // Once the chapters show, this text must be absent.
        assertFalse("On setting out" in activity.shownTexts())

        activity.itemShowing("On waking up").performClick()
        idleUntil("duas") { "Bukhari 6312" in activity.shownTexts() }
        assertReachable(activity.window.decorView)
    }

    @Test
    fun categoriesThatAnswerAfterTheFirstLayoutAreShown() {
        StubBackend.server.hold("/dua/category") // as on a loaded machine: the answer comes after the screen is laid out
        // The release is in finally, so a failure while waiting for the layout does not leave the
        // path held.
        val activity = try {
            Robolectric.buildActivity(
                DuasActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DuasActivity::class.java)
            ).setup().get().also { activity ->
                idleUntil("first layout") { activity.findViewById<RecyclerView>(R.id.rvDuas)?.isLaidOut == true }
            }
        } finally {
            StubBackend.server.release("/dua/category")
        }
        // After the release, the categories must still appear on the screen that is already laid
        // out.
        idleUntil("categories") { "Travel" in activity.shownTexts() }
    }

    @Test
    fun aChapterAnsweredWithoutHeaderInfoShowsItsDuas() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity( // as a link to one chapter opens it
            DuasActivity::class.java,
            Intent(app, DuasActivity::class.java).putExtra("CHAPTER_ID", "30").putExtra("DUA_ID", "300")
        ).setup().get()
        idleUntil("duas") { "Bukhari 6324" in activity.shownTexts() }
    }
}
