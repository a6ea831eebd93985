/*
 * Robolectric tests of QuranActivity's page-by-page view against the stub backend. The view opens
 * at page 1, and the title's wheel picker jumps to a chosen page. Play sends the page's verses to
 * MusicService, and an Arabic start with a selected page opens at that page. openPageView walks
 * from the surah list to the page view, jumpTo drives the bottom-sheet picker, and awaitTitle
 * waits while moving the main looper's clock on. setUp must finish before a screen is built,
 * because it starts the MusicService that the page view's player connects to; tearDown destroys
 * that service.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view.pageView

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.melremex.pray.model.viewEntity.VersesItemListViewEntity
import com.melremex.vxstream.common.lang.langCodeToLangType
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import com.melremex.vxstream.mobile.mvvm.music.service.MusicService
import com.melremex.vxstream.mobile.mvvm.musicServiceRunning
import com.melremex.vxstream.mobile.mvvm.quran.view.QuranActivity
import com.melremex.vxstream.mobile.mvvm.quran.view.pageBottomSheet.QuranPageSelectionBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.shownTexts
import io.syvanor.wheelpicker.ValuePickerView
import java.time.Duration
import org.junit.After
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

/** The mushaf page by page from the stub backend, and the page picker's jumps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class QuranPagesTest {

    private lateinit var music: ServiceController<MusicService>

    @After
    fun tearDown() {
        // Destroys the service that setUp started, so each test gets its own MusicService and no
        // session carries over to the next test.
        music.destroy()
    }

    @Before
    fun setUp() {
        // Installed first, so a crash in any later setup step or in the test itself fails the
        // test.
        crashesFailTheTest()
        // Evaluated only for its side effect; the value is thrown away.
        StubBackend.server
        deviceOnline()
        // Started before any screen is built, so the page view has a service to connect its
        // controller to.
        music = musicServiceRunning()
    }

    /** Picks [page] on the title's wheel picker and taps Done. */
    private fun QuranPagesContainerFragment.jumpTo(page: Int) {
        // A tap on the title opens the page picker as a child fragment of the container, under the
        // tag looked up below.
        requireView().findViewById<View>(R.id.tvTitle).performClick()
        var sheet: QuranPageSelectionBottomSheetFragment? = null
        // The sheet appears asynchronously, and requireView would throw before its view exists, so
        // this waits for both the fragment and its view.
        idleUntil("page picker") {
            sheet = childFragmentManager.findFragmentByTag("QuranPageSelectionBottomSheetFragment") as QuranPageSelectionBottomSheetFragment?
            sheet?.view != null
        }
        // The page number is passed straight as the wheel index: 604 is expected to show Page 604,
        // and 0 lands on the picker's extra first entry.
        sheet!!.requireView().findViewById<ValuePickerView>(R.id.picker).scrollToIndex(page)
        // Scrolling only moves the wheel; the jump is expected once Done is tapped.
        sheet!!.requireView().findViewById<View>(R.id.tvDone).performClick()
    }

    /** The shown page's title; the pager scrolls to a picked page on animation frames, so time runs on. */
    private fun QuranPagesContainerFragment.awaitTitle(title: String) = idleUntil(title) {
        // Each check moves the main looper on by 100 ms, so frames of the pager's scroll run
        // between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Passes once the title is among the texts shown in the fragment's view.
        title in shownTexts(requireView())
    }

    /** The Quran screen as the app opens it, then its page view. */
    private fun openPageView(): QuranPagesContainerFragment {
        val activity = Robolectric.buildActivity(
            QuranActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QuranActivity::class.java)
        ).setup().get()
        // The surah list is the first screen; a known surah name in it shows that it has loaded
        // from the backend.
        idleUntil("surah list") { "الإخلاص" in activity.shownTexts() }
        // The page-view icon puts QuranPagesContainerFragment into the container in place of the
        // list; the fragment is awaited, then returned.
        activity.findViewById<View>(R.id.ivPageView).performClick()
        idleUntil("page view") { activity.supportFragmentManager.findFragmentById(R.id.container) is QuranPagesContainerFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.container) as QuranPagesContainerFragment
    }

    @Test
    fun pagesOpenAtTheFirstAndThePickerJumpsToAPage() {
        val pages = openPageView()
        // Opened from the list with no page in the intent, the view starts at the first page.
        pages.awaitTitle("Page 1")

        // 604 is the last page of the mushaf.
        pages.jumpTo(604)
        pages.awaitTitle("Page 604")

        // The picker also offers 0, before the mushaf's first page: the pager stops at its end, page 1.
        pages.jumpTo(0)
        pages.awaitTitle("Page 1")
    }

    @Test
    fun playGivesTheServiceThePagesVerses() {
        val pages = openPageView()
        pages.awaitTitle("Page 1")
        // Waits for the controller, so the play click reaches a connected player.
        idleUntil("player connected") { pages.controller != null }
        assertReachable(pages.requireActivity().window.decorView)

        pages.requireView().findViewById<View>(R.id.ply_btn).performClick()
        // the verse lists by which the service titles the verse that is playing
        idleUntil("the page's verses in the service's player") {
            // Reads the metadata extras of the first session's player. The class loader is set so
            // the bundle can unparcel the app's VersesItemListViewEntity. The list under the key
            // must hold exactly one item, Al-Fatihah, the surah on page 1.
            music.get().sessions.firstOrNull()?.player?.mediaMetadata?.extras
                ?.apply { classLoader = VersesItemListViewEntity::class.java.classLoader }
                ?.getParcelableArrayList<VersesItemListViewEntity>("bundle.args.music.list.key")
                ?.map { it.transliteration } == listOf("Al-Fatihah")
        }
    }

    @Test
    fun inArabicThePageLinkOpensItsPageAndThePageViewOpensAtTheFirst() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app))
        // Arabic is set before the activity is built, so its resources load in their right-to-left
        // form.
        preferences.language = langCodeToLangType("ar")
        try {
            // as the link …/quran/page?pageNo=604 starts the Quran screen
            val activity = Robolectric.buildActivity(
                QuranActivity::class.java, Intent(app, QuranActivity::class.java).putExtra("bundle.args.selected.page", 604)
            ).setup().get()
            // Confirms that the Arabic setting switched the resources to their right-to-left
            // values.
            assertTrue(activity.resources.getBoolean(R.bool.isRTL))
            // With a selected page in the intent, the activity opens straight into the page view,
            // without the surah list first.
            idleUntil("page view") { activity.supportFragmentManager.findFragmentById(R.id.container) is QuranPagesContainerFragment }
            (activity.supportFragmentManager.findFragmentById(R.id.container) as QuranPagesContainerFragment).awaitTitle("Page 604")

            // Back leaves the linked page for the surah list.
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil("surah list") { "الإخلاص" in activity.shownTexts() }
            // Reopening the page view from the list starts at page 1 again, not at the linked 604.
            activity.findViewById<View>(R.id.ivPageView).performClick()
            idleUntil("page view") { activity.supportFragmentManager.findFragmentById(R.id.container) is QuranPagesContainerFragment }
            (activity.supportFragmentManager.findFragmentById(R.id.container) as QuranPagesContainerFragment).awaitTitle("Page 1")
        } finally {
            // Reset in finally even when an assertion fails, so later tests do not start in
            // Arabic.
            preferences.language = -1
        }
    }
}
