/*
 * Robolectric tests of a surah's verses screen. Each test opens QuranActivity, picks Al-Ikhlas and
 * waits for its verses. It then works through the verse rows, the info popup behind the language
 * button, or the selection sheet the popup opens. Recitation is checked on the music service
 * itself: servicePlays reads the URI of the session player's current item, and serviceVerses reads
 * the verse list stored in its metadata extras. Choosing a reciter reloads the verses' URLs, so
 * the play test waits for the new URL in the view model before pressing play again.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melremex.pray.model.viewEntity.VersesItemListViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import com.melremex.vxstream.mobile.mvvm.findShownText
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.music.service.MusicService
import com.melremex.vxstream.mobile.mvvm.musicServiceRunning
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.view.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** A surah's verses: bookmarks, recitation and reciter, translation language and transliteration, sharing a verse. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp") // the verses pager sits below the player and the header rows
class VersesTest {

    /**
     * Controller of the running music service; servicePlays and serviceVerses read its first
     * session's player through it.
     */
    private lateinit var music: ServiceController<MusicService>

    @After
    fun tearDown() {
        music.destroy()
    }

    @Before
    fun setUp() {
        crashesFailTheTest()
        StubBackend.server
        deviceOnline()
        music = musicServiceRunning()
    }

    /** The Quran screen as the app opens it, with Al-Ikhlas chosen from the surah list. */
    private fun openIkhlas(): QuranActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(QuranActivity::class.java, Intent(app, QuranActivity::class.java)).setup().get()
        idleUntil("surah list") { "الإخلاص" in activity.shownTexts() }
        activity.itemShowing("الإخلاص").performClick()
        idleUntil("verses") { "Say, He is Allah, the One," in activity.shownTexts() }
        return activity
    }

    /**
     * A hard cast, so it throws when the container holds any other fragment.
     */
    private val QuranActivity.verses get() = supportFragmentManager.findFragmentById(R.id.container) as VersesContainerFragment

    /** The selection sheet the verses screen shows, once its rows are in. */
    private fun QuranActivity.sheetShowing(text: String): View {
        var sheet: DialogFragment? = null
        idleUntil("selection sheet with $text") {
            // The sheet is a child fragment of the verses container, found by tag, and counts as
            // ready once its view shows the text.
            sheet = verses.childFragmentManager.findFragmentByTag("SelectionBottomSheetFragment") as DialogFragment?
            sheet?.view?.let { findShownText(it, text) } != null
        }
        var row: View = findShownText(sheet!!.requireView(), text)!!
        // Climbs from the text view to the item view whose parent is the RecyclerView, so callers
        // click the whole row.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** The info popup the language button opens: transliteration, translation, recitation rows. */
    private fun QuranActivity.infoPopup(): View {
        findViewById<View>(R.id.language_btn).performClick()
        // Robolectric's latest popup window, read right after the click above.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Finding the switch shows that the popup's rows are inflated.
        idleUntil("info popup rows") { popup.findViewById<View>(R.id.switchTranslations) != null }
        return popup
    }

    /** The media item MusicService's session player holds. */
    private fun servicePlays(): String? =
        music.get().sessions.firstOrNull()?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    /** The verse lists that came with the service's media item, by which it titles the verse that is playing. */
    private fun serviceVerses(): List<VersesItemListViewEntity>? =
        music.get().sessions.firstOrNull()?.player?.mediaMetadata?.extras
            ?.apply { classLoader = VersesItemListViewEntity::class.java.classLoader }
            ?.getParcelableArrayList("bundle.args.music.list.key")

    @Test
    fun bookmarkedVersesAreListedAndOneOpensItsSurah() {
        val activity = openIkhlas()
        for (verse in listOf("Say, He is Allah, the One,", "Allah, the Eternal Refuge."))
            // Bookmarks the surah's first two verses from their rows.
            activity.itemShowing(verse).findViewById<View>(R.id.btBookmark).performClick()

        // Back leads from the verses to the Quran tabs, where tab index 2 is expected to list the
        // bookmarks.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil("Quran tabs") { activity.findViewById<TabLayout>(R.id.tabLayout) != null }
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idleUntil("bookmarks") { activity.shownTexts().containsAll(listOf("Aya 1", "Aya 2")) }
        assertReachable(activity.window.decorView)
        // Localized empty-state texts, none of which may be shown once two bookmarks exist.
        val noBookmarks = listOf("pray.quran.no_bookmarks", "pray.quran.to_add_bookmark", "pray.quran.in _the_verse").map { it.toLocalized() }
        // Comparing with an empty list makes a failure print whichever empty-state texts were
        // found.
        assertEquals(emptyList<String>(), activity.shownTexts().filter { it in noBookmarks })

        // A row's bookmark button takes its verse off the list.
        activity.itemShowing("Aya 1").findViewById<View>(R.id.btBookmark).performClick()
        // Only Aya 1 leaves the list; Aya 2 must stay.
        idleUntil("bookmark removed") { "Aya 1" !in activity.shownTexts() }
        assertTrue("Aya 2" in activity.shownTexts())

        // Clicking the remaining bookmark opens its surah, where the second verse's translation
        // appears.
        activity.itemShowing("Aya 2").performClick()
        idleUntil("bookmarked surah") { "Allah, the Eternal Refuge." in activity.shownTexts() }
    }

    @Test
    fun playRecitesTheSurahAndAnotherReciterCanBeChosen() {
        val activity = openIkhlas()
        // Play is pressed only once the fragment's controller is set.
        idleUntil("player connected") { activity.verses.controller != null }
        assertReachable(activity.window.decorView)
        activity.findViewById<View>(R.id.ply_btn).performClick()
        // The URL's first number follows the reciter: 1 here, 2 after the change below, while 112
        // stays the same in both.
        idleUntil("Alafasy's recitation in the player") { servicePlays()?.endsWith("/quran-1-112.mp3") == true }
        // The service's metadata must carry exactly one entry, whose transliteration is Al-Ikhlas.
        idleUntil("the surah's verses with it") { serviceVerses()?.map { it.transliteration } == listOf("Al-Ikhlas") }

        activity.infoPopup().findViewById<View>(R.id.audioTitle).let { it.parent as View }.performClick()
        activity.sheetShowing("Abdul Basit Abdus Samad").performClick()
        // Play is pressed again only after the view model holds the reciter-2 URL, so the press
        // does not pick up the previous URL.
        idleUntil("verses reloaded with the new reciter") {
            activity.viewmodel.getPlayUrlFromHashMap(112)?.audioUrl?.endsWith("/quran-2-112.mp3") == true
        }
        activity.findViewById<View>(R.id.ply_btn).performClick()
        idleUntil("Abdul Basit's recitation in the player") { servicePlays()?.endsWith("/quran-2-112.mp3") == true }
    }

    @Test
    fun translationLanguageAndTransliterationAreChosenInTheInfoPopup() {
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity() // the start has loaded the app's languages
        val activity = openIkhlas()
        // The transliteration is expected on screen before anything in the popup is changed.
        assertTrue("Qul huwa Allahu ahad" in activity.shownTexts())
        val popup = activity.infoPopup()

        // The same popup view is used again below for the transliteration switch.
        popup.findViewById<View>(R.id.language_container).performClick()
        activity.sheetShowing("Arabic").performClick()
        // The Arabic translation must replace the English one, which the next line checks is gone.
        idleUntil("Arabic translation") { "قل: هو الله الواحد،" in activity.shownTexts() }
        assertFalse("Say, He is Allah, the One," in activity.shownTexts())

        // switchTranslations toggles the transliteration line here, which the wait below expects
        // to disappear.
        popup.findViewById<View>(R.id.switchTranslations).performClick()
        idleUntil("transliteration hidden") { "Qul huwa Allahu ahad" !in activity.shownTexts() }
    }

    @Test
    fun aVerseIsSharedAsText() {
        val activity = openIkhlas()
        activity.itemShowing("Say, He is Allah, the One,").findViewById<View>(R.id.ivShare).performClick()

        val chooser = awaitStartedActivity()
        // Sharing goes through a chooser, with the ACTION_SEND intent it wraps read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // Arabic text, transliteration and translation, each followed by a newline, the last one
        // included.
        assertEquals("قُلْ هُوَ اللَّهُ أَحَدٌ\nQul huwa Allahu ahad\nSay, He is Allah, the One,\n", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
