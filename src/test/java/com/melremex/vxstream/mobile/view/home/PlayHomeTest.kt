/*
 * Checks the Play tab of the dashboard against the stub catalogue: the carousel and the rails, the
 * rows' sizes, paging in the rails, continue-watching, pull-to-refresh and the preview row.
 * `openPlayHome` builds the dashboard, selects Play and waits for more than two rows, and keeps
 * the controller so that tear-down can close it. Rails are looked up again through their view
 * holders on every poll, because scrolling recycles the holders. Their loaded items are read from
 * the adapter's private `dataSet` by reflection, with empty placeholders and ad copies filtered
 * out. Tests that sign in as the demo profile sign out in `finally`, and the Arabic test also sets
 * the language back to English.
 */
package com.melremex.vxstream.mobile.view.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.vxstream.common.lang.ARABIC_LANGUAGE
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.holder.home.VerticalHomeViewHolder
import com.melremex.vxstream.mobile.view.onlineDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxplayer.core.VxPlayerView
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.storeWatchPosition
import com.melremex.vxstream.mobile.saveProfileLanguage
import com.melremex.vxstream.mobile.tap
import com.melremex.vxstream.mobile.pullDown
import com.melremex.vxstream.mobile.view.holder.home.PreviewPhoneHomeViewHolder
import com.melremex.vxstream.mobile.view.runClockUntil
import com.melremex.vxstream.mobile.view.signInAsDemo
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.mobile.view.holder.home.HorizontalHomeViewHolder
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.view.holder.home.ContinueWatchingHomeViewHolder
import com.melremex.vxstream.mobile.view.holder.home.SimpleHorizontalCWViewHolder
import com.melremex.vxstream.mobile.view.player.PlayerActivity

/** The Play tab of the dashboard shows the carousel and the breakdown rails of the catalogue; a rail loads more as it is scrolled. */
@RunWith(RobolectricTestRunner::class)
class PlayHomeTest {

    /**
     * Runs before each test: the stub backend is reached and the device is online.
     */
    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    /** Closed after the test: the dashboards all listen to one app-wide navigation channel. */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    /**
     * Runs after each test and closes the dashboard if one was opened.
     */
    @After
    fun tearDown() {
        // Steps the dashboard through pause, stop and destroy in lifecycle order.
        dashboard?.pause()?.stop()?.destroy()
    }

    /** The Play home, its rails shown. */
    private fun openPlayHome(): HomeFragment {
        // The controller is kept in `dashboard` before anything else can fail, so tear-down can
        // always close it.
        val activity = Robolectric.buildActivity(SuperAppDashboardActivity::class.java, Intent()).setup().also { dashboard = it }.get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_play
        var home: HomeFragment? = null
        // More than two rows means the rails have arrived, beyond the carousel row.
        idleUntil("the Play rails are shown") {
            // The fragment is looked up on each poll, since selecting the tab puts it in place
            // asynchronously.
            home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? HomeFragment
            (home?.dataSet?.size ?: 0) > 2
        }
        return home!!
    }

    /** A list laid out at a phone's size, so that its rows exist and scroll. */
    private fun laidOut(list: RecyclerView): RecyclerView {
        // Measures the list at exactly 1080 × 1920 px, so a list that has not been laid out yet
        // gets a size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Laying it out then creates the rows that fit, so their view holders can be found and
        // scrolled.
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** A rail's items as its adapter holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> items(list: RecyclerView) =
        AbstractRecyclerViewAdapter::class.java.getDeclaredField("dataSet").apply { isAccessible = true }.get(list.adapter) as List<T>

    /** The posters in a row, its carousel's or its rail's items'. */
    private fun posters(view: View): List<ImageView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { posters(view.getChildAt(it)) }
        else listOfNotNull((view as? ImageView)?.takeIf { it.id == R.id.viewImagePoster })

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun playTabShowsCarouselAndRails() {
        // Anonymous: no profile is signed in before the home is opened.
        val home = openPlayHome()
        val rows = home.dataSet
        // Row 0 carries the carousels, and the stub has one title in it.
        assertEquals(listOf("The Star Garden"), rows[0].carousels?.map { it.title })
        // Advertisement rails are left out, so the expected list names only catalogue rails, in
        // their order.
        val rails = rows.mapNotNull { it.breakdown }.filter { it.breakdownType != "ADVERTISEMENT" }
        assertEquals(listOf("Picks", "Documentaries", "Preview", "New episodes", "Most popular"), rails.map { it.title })
        assertEquals(listOf("The Lantern Keepers", "Harbour Lights", "The Star Garden", "Desert Stars", "Seven Bridges"),
            rails[0].contentResources?.map { it.title })
        assertReachable(dashboard!!.get().window.decorView)
        // once their posters have loaded, the rows are shorter than the screen, and the Picks rail shows several titles across
        val screen = dashboard!!.get().window.decorView.height
        // Each row is brought on screen in turn, so it is laid out and its posters get a chance to
        // load.
        val list = home.binding.viewRecycler
        for (row in rows.indices) {
            var view: View? = null
            idleUntil("row $row is laid out with its posters loaded") {
                // Scrolls again on each poll, because rows above this one grow as their posters
                // load and push it away.
                list.scrollToPosition(row)
                view = list.findViewHolderForAdapterPosition(row)?.itemView
                // A row with no poster views at all also passes, since `all` holds on an empty
                // list.
                view?.let { posters(it).all { poster -> poster.drawable != null } } == true
            }
            // Compares the row's height in pixels with the height of the window's decor view.
            assertTrue("row $row is ${view!!.height} px high, the screen $screen", view!!.height < screen)
            if (rows[row].breakdown?.title == "Picks") {
                val rail = (list.findViewHolderForAdapterPosition(row) as VerticalHomeViewHolder).viewBinding.viewRecycler
                // Counts the children whose left edge lies within the rail's width, that is, the
                // titles that start on screen.
                val across = (0 until rail.childCount).count { rail.getChildAt(it).left < rail.width }
                assertTrue("the Picks rail shows $across title(s) across", across > 1)
            }
        }
    }

    /** A profile that stopped Harbour Lights at 600 s finds it in the continue-watching rail, and a tap on it resumes it there. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theContinueWatchingRailResumesWhereTheProfileStopped() {
        signInAsDemo()
        try {
            // Episode 10301 is stored as stopped at 600 s for the signed-in profile before the
            // home loads, so the rail includes it.
            storeWatchPosition(10301, 600)
            val home = openPlayHome()
            var item: SimpleHorizontalCWViewHolder? = null
            idleUntil("the continue-watching rail shows its first video") {
                // The continue-watching row is found by its type on each poll, since that rail may
                // arrive later than the others.
                val row = home.dataSet.indexOfFirst { it.breakdown?.breakdownType == "CONTINUE_WATCH" }
                home.binding.viewRecycler.scrollToPosition(row)
                val rail = home.binding.viewRecycler.findViewHolderForAdapterPosition(row) as? ContinueWatchingHomeViewHolder
                item = rail?.viewBinding?.viewRecycler?.findViewHolderForAdapterPosition(0) as? SimpleHorizontalCWViewHolder
                item != null
            }
            assertEquals("Harbour Lights", item!!.viewBinding.viewTextEpisodeTitle.text.toString())
            // The progress bar shows 600 out of a maximum of 5400, on the same scale as the stored
            // 600 s.
            assertEquals(600 to 5400, item!!.viewBinding.viewProgress.let { it.progress to it.max })
            // Taps the item through the window's decor view, as a touch would reach it.
            tap(dashboard!!.get().window.decorView, item!!.itemView)
            val player = Robolectric.buildActivity(PlayerActivity::class.java, awaitStartedActivity()).setup().get()
            // `runClockUntil` is used here, not `idleUntil`, so the player's clock advances and
            // playback can begin.
            runClockUntil("the video plays") { player.playerView?.player?.isPlaying() == true }
            assertEquals(10301L, player.episode.id)
            // The player's time is in milliseconds; dividing by 1000 turns, for example, 600 400
            // into 600 s.
            assertEquals(600L, player.playerView!!.player!!.getCurrentTime() / 1000)
        } finally {
            // Signs out in `finally`, so later tests start without the demo profile even if this
            // one fails.
            signOut()
        }
    }

    /** Scrolled to its end (by [dx], towards +x left to right, towards -x right to left), the continue-watching rail of the signed-in profile that stopped 13 videos (its first page holds 10) lists each once, the latest first. */
    private fun assertContinueWatchingRailPagesToItsEarliestVideoEachOnce(dx: Int) {
        // Thirteen episodes, more than the ten of the rail's first page, so reaching 10111 takes
        // at least a second page.
        val watched = listOf(10111L, 10112, 10113, 10211, 10212, 10221, 10511, 10611, 10612, 10613, 10614, 10615, 10301)
        // Stored in list order, so 10111 is the earliest and 10301 the latest.
        watched.forEach { storeWatchPosition(it, 600) }
        val home = openPlayHome()
        val row = home.dataSet.indexOfFirst { it.breakdown?.breakdownType == "CONTINUE_WATCH" }
        // Scrolls the home to the rail and finds its holder again on every call, because scrolling
        // recycles holders.
        val rail = { home.binding.viewRecycler.scrollToPosition(row); (home.binding.viewRecycler.findViewHolderForAdapterPosition(row) as? ContinueWatchingHomeViewHolder)?.viewBinding?.viewRecycler }
        // Empty placeholders are dropped, leaving only loaded episodes.
        val ids = { rail()?.let { items<Episode>(it) }.orEmpty().filter { it != Episode.EMPTY }.map { it.id } }
        // Each poll scrolls the rail by `dx` again, until the earliest episode, 10111, is loaded;
        // the wait allows 30 000.
        idleUntil("the rail's earliest video is loaded as it is scrolled", 30_000) { rail()?.scrollBy(dx, 0); 10111L in ids() }
        // The exact reversed list shows latest first with none missing; any episode that appeared
        // twice would make the lists differ.
        assertEquals(watched.reversed(), ids().filter { it in watched })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theContinueWatchingRailPagesToItsEarliestVideoEachOnce() {
        signInAsDemo()
        try {
            // A positive `dx` scrolls a left-to-right rail towards its end.
            assertContinueWatchingRailPagesToItsEarliestVideoEachOnce(10_000)
        } finally {
            signOut()
        }
    }

    /** In Arabic the rails are laid out right to left: the continue-watching rail, scrolled towards -x to its end, pages the same. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun inArabicTheContinueWatchingRailPagesToItsEarliestVideoEachOnce() {
        signInAsDemo()
        try {
            // The profile is switched to Arabic before the home opens, so the rails are built
            // right to left.
            saveProfileLanguage("ar", ARABIC_LANGUAGE)
            // In a right-to-left rail the end lies towards −x, so the scroll is negative.
            assertContinueWatchingRailPagesToItsEarliestVideoEachOnce(-10_000)
        } finally {
            // English back, or every later test runs right to left (as LanguageTest's tearDown)
            saveProfileLanguage("en", -1)
            // Signs out after the language has been set back, even if the test failed.
            signOut()
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aRailShowsItsFirstPageAndScrollingLoadsTheRestEachTitleOnce() {
        val home = openPlayHome()
        // Found by title, since the rail's position depends on the catalogue.
        val row = home.dataSet.indexOfFirst { it.breakdown?.title == "Documentaries" }
        val rail = home.dataSet[row].breakdown!!
        // `itemCount` is the rail's full size according to the backend, while `contentResources`
        // holds only what the first page brought.
        assertEquals(24, rail.itemCount)
        assertEquals(10, rail.contentResources?.size) // the first page only

        // the rail's items as its adapter holds them (a user without a subscription also sees an ad copy)
        val list = { home.binding.viewRecycler.scrollToPosition(row); (laidOut(home.binding.viewRecycler).findViewHolderForAdapterPosition(row) as VerticalHomeViewHolder).viewBinding.viewRecycler }
        // Placeholders and ad copies are dropped, leaving each catalogue title as loaded.
        val titles = { items<Series>(list()).filter { it != Series.EMPTY && it.isAd != true }.map { it.title } }
        idleUntil("the rail's last title is loaded as it is scrolled", 30_000) {
            // Scrolls far to the end on each poll, which asks for the next page as the last loaded
            // items come into view.
            list().scrollBy(10_000, 0)
            // "Old Wells" last means the final page has arrived.
            titles().lastOrNull() == "Old Wells"
        }
        // All 24 titles in order and none twice, which matches `itemCount` and shows that no page
        // was added twice.
        assertEquals(listOf("Coral Cities", "The Salt Road", "Mountain Bees", "River of Glass", "The Old Mills", "Night Market",
            "Paper Makers", "Tide Pools", "Copper Town", "The Silk Weavers", "Winter Birds", "Clay and Fire", "High Pastures",
            "Stone Walls", "The Olive Harvest", "Island Schools", "Spice Traders", "Cave Rivers", "Glass Blowers",
            "An Orchard Year", "Railway Cooks", "Forest Fungi", "Kite Makers", "Old Wells"), titles())
    }

    /** The New episodes rail pages to its 12th episode, each once, and a tap on that (public) episode starts the player on it. */
    @Test
    fun theNewEpisodesRailPagesToItsLastEpisodeAndATapOnItStartsThePlayer() {
        // Anonymous, as in the first test, so the public episode can be started without signing
        // in.
        val home = openPlayHome()
        val row = home.dataSet.indexOfFirst { it.breakdown?.title == "New episodes" }
        // Scrolled once, so the rail's holder exists; the holder is then found again on every use.
        home.binding.viewRecycler.scrollToPosition(row)
        val list = { (home.binding.viewRecycler.findViewHolderForAdapterPosition(row) as HorizontalHomeViewHolder).viewBinding.viewRecycler }
        val titles = { items<Episode>(list()).filter { it != Episode.EMPTY }.map { it.title } }
        // Position 11 is the 12th episode; once it has a holder, it has been loaded and laid out.
        idleUntil("the rail's 12th item is laid out as it is scrolled", 30_000) {
            list().scrollBy(10_000, 0)
            list().findViewHolderForAdapterPosition(11) != null
        }
        // Twelve titles in order, none twice.
        assertEquals(listOf("Dusk", "Storm Season", "Night Shift", "The Cleaner Station", "Dawn on the Reef", "First Seeds", "The Return",
            "Dune Sea", "North Star", "The Last Lamp", "Fog Signals", "The Keeper's Key"), titles())
        tap(dashboard!!.get().window.decorView, list().findViewHolderForAdapterPosition(11)!!.itemView)
        // The started intent carries the episode id under `bundle.args.episode.id`; the default 0
        // would show the extra is missing.
        assertEquals(10111L, awaitStartedActivity().getLongExtra("bundle.args.episode.id", 0))
    }

    /**
     * Anonymous; checks that pulling down from the top empties the rails and then loads them
     * again.
     */
    @Test
    fun aDragDownFromTheTopOfTheRailsAsksForTheRailsAgain() {
        val home = openPlayHome()
        StubBackend.server.hold("/v3/breakdowns") // the rails asked for again wait, so the emptied list is seen
        try {
            // The pull must empty `dataSet` while the held request waits, which shows the rails
            // were asked for again.
            pullDown(dashboard!!.get().window.decorView, home.binding.viewRecycler, "the rails are emptied to be asked for again") { home.dataSet.isEmpty() }
        } finally {
            // Released in `finally`, so the held request never stays blocked for later tests.
            StubBackend.server.release("/v3/breakdowns")
        }
        // After release the new rails arrive, giving more than two rows again.
        idleUntil("the rails are shown again") { home.dataSet.size > 2 }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun thePreviewRowPlaysItsClipMutedAndItsButtonsWork() {
        // Signed in as the demo profile, since the list check below reads the selected profile's
        // id.
        signInAsDemo()
        val home = openPlayHome()
        val window = dashboard!!.get().window.decorView
        // The preview row is found by its `DISCOVERY` type.
        val row = home.dataSet.indexOfFirst { it.breakdown?.breakdownType == "DISCOVERY" }
        val preview = { home.binding.viewRecycler.findViewHolderForAdapterPosition(row) as? PreviewPhoneHomeViewHolder }
        // The clip's player is the first child of the preview layout, read again on every call.
        val player = { (preview()?.viewBinding?.viewPreviewLayout?.getChildAt(0) as? VxPlayerView)?.player }
        // scrolled to as each layout is made: the rows above it grow as their posters load
        runClockUntil("the preview row's clip plays") { home.binding.viewRecycler.scrollToPosition(row); player()?.isPlaying() == true }
        // The clip is the preview's HLS playlist served by the stub.
        assertEquals(StubBackend.server.baseUrl() + "stub/media/lantern-keepers-preview/master.m3u8",
            player()!!.getExoPlayerForAnalytics()!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(0, player()!!.getVolume()) // muted
        val binding = preview()!!.viewBinding
        // 1.777777 is 16 ÷ 9, with 1 px tolerance: a width of 1080 px expects a height of about
        // 607.5 px.
        assertEquals("the clip's area is 16:9", binding.viewPreviewLayout.width / 1.777777f, binding.viewPreviewLayout.height.toFloat(), 1f)
        assertNotNull("the volume button shows its picture", binding.viewButtonVolume.drawable)
        tap(window, binding.viewButtonVolume)
        // Tapping the volume button raises the volume from 0 to 1.
        assertEquals(1, player()!!.getVolume())

        // Reads series 101's `favoriteFlag` for the selected profile from the stub, which is where
        // a change to My list shows.
        val inList = { stubCall("GET", "series/findById?seriesId=101&profileId=${appPreferences().selectedProfile!!.profileId}")
            .getAsJsonObject("data").get("favoriteFlag").asBoolean }
        // The state is taken before the tap, so the test passes whether the tap adds the title or
        // removes it.
        val before = inList()
        tap(window, binding.viewStateLayout)
        idleUntil("the title is added to or dropped from My list") { inList() != before }

        // Tapping Play in the preview starts the player on episode 10111.
        tap(window, binding.viewButtonPlay)
        assertEquals(10111L, awaitStartedActivity().getLongExtra("bundle.args.episode.id", 0))
    }
}
