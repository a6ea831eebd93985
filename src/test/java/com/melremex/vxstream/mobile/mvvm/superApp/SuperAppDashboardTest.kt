/*
 * Robolectric tests of SuperAppDashboardActivity against the stub backend. They cover the home
 * widget list, the daily cards on a phone-sized screen, the bottom tabs, the explore menu sheet
 * and the contrast of tab and card colours. They also cover the prayer card without prayer times,
 * the tab bar's place under the content, and routing through SuperAppDashboardNavigator. Every
 * test builds the screen through openDashboard, which stores the controller so tearDown can pause,
 * stop and destroy it. Tests that need backend content call deviceOnline first; the others do not
 * set it.
 */
package com.melremex.vxstream.mobile.mvvm.superApp

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.assertTextReads
import com.melremex.vxstream.mobile.assertReachable
import android.widget.Button
import android.widget.TextView
import com.melremex.vxstream.mobile.mvvm.dashboard.view.SuperAppHomeFragment
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.pray.view.PrayDashboardFragment
import com.melremex.vxstream.mobile.mvvm.superApp.menuBottomSheet.MenuBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.travel.view.TravelFragment
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.BaseNavigationEvent
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import com.melremex.vxstream.mobile.mvvm.tasbih.view.TasbihActivity
import com.melremex.pray.view.PrayCompassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.melremex.vxstream.mobile.mvvm.printBackgroundFailuresInsteadOfExit
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.stubGet

/** The super-app dashboard, opened as LandingActivity opens it for a signed-in user, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class SuperAppDashboardTest {

    @Before
    fun setUp() {
        StubBackend.server
        printBackgroundFailuresInsteadOfExit()
        // Granted before any dashboard is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    /** Navigation events go through one app-wide channel: a dashboard left resumed would take them. */
    @After
    fun tearDown() {
        dashboard?.pause()?.stop()?.destroy()
    }

    /**
     * An empty extras bundle is attached, so the screen starts with no code or route in its
     * intent; the controller is kept for tearDown.
     */
    private fun openDashboard(): SuperAppDashboardActivity =
        Robolectric.buildActivity(
            SuperAppDashboardActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SuperAppDashboardActivity::class.java).putExtras(Bundle())
        ).setup().also { dashboard = it }.get()

    @Test
    fun homeShowsTheWidgetsOfTheSuperAppGroup() {
        val activity = openDashboard()
        lateinit var list: RecyclerView
        idleUntil("the home widgets were not shown") {
            // The home fragment and its list may appear later, so each check returns false until
            // both exist.
            val home = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? SuperAppHomeFragment
            list = home?.view?.findViewById(R.id.recyclerView) ?: return@idleUntil false
            (list.adapter?.itemCount ?: 0) >= 7
        }
        println("home widgets: ${list.adapter?.itemCount}")
    }

    /** On a phone, the favourites row stays a row, so the daily cards below it come into view. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun homeShowsTheDailyCardsOnAPhoneScreen() {
        deviceOnline()
        val activity = openDashboard()
        // The expected texts come from the stub backend: the regex takes the first "text" value of
        // each of the hadith, dua and verse responses, so {"text":"Be kind"} gives Be kind.
        val texts = listOf("hadith", "dua", "verse").map {
            Regex("\"text\":\"([^\"]+)\"").find(stubGet("/widget/daily-$it", null))!!.groupValues[1]
        }
        idleUntil("the favourites row was not shown") { (activity.findViewById<View>(R.id.ivLogo)?.height ?: 0) > 0 }
        val logo = activity.findViewById<View>(R.id.ivLogo)
        // The logo must take less than half the window's height, which leaves the lower half for
        // the cards.
        assertTrue("logo ${logo.height} of ${activity.window.decorView.height}", logo.height < activity.window.decorView.height / 2)
        // the home is taller than a phone: scrolled until the image carousel is at the top, the daily cards below it
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil("the daily cards $texts were not shown") {
            // Each check scrolls once. While the carousel is not a child, the list scrolls down a
            // quarter of its height; once the carousel is a child, its position is pinned to the
            // top with offset 0. The check passes when all three texts are shown.
            val carousel = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.viewPager) != null }
            if (carousel == null) list.scrollBy(0, list.height / 4)
            else (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(list.getChildAdapterPosition(carousel), 0)
            activity.shownTexts().containsAll(texts)
        }
        assertReachable(activity.window.decorView)
    }

    @Test
    fun bottomTabsSwitchTheShownSection() {
        val activity = openDashboard()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Setting selectedItemId selects the tab as a tap would, running the bar's selection
        // listener.
        tabs.selectedItemId = R.id.menu_pray
        idleUntil("the Pray tab was not shown") { shown(activity) is PrayDashboardFragment }
        tabs.selectedItemId = R.id.menu_travel
        idleUntil("the Travel tab was not shown") { shown(activity) is TravelFragment }
        tabs.selectedItemId = R.id.menu_home
        idleUntil("the Home tab was not shown") { shown(activity) is SuperAppHomeFragment }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun exploreListsTheClientAppsAndOpensSettings() {
        val activity = openDashboard()
        // The home icon opens the explore menu as a bottom sheet, under the tag looked up below.
        activity.findViewById<View>(R.id.customHomeIcon).performClick()
        lateinit var sheet: MenuBottomSheetFragment
        idleUntil("the client apps were not listed") {
            sheet = activity.supportFragmentManager.findFragmentByTag("MenuBottomSheetFragment") as? MenuBottomSheetFragment
                ?: return@idleUntil false
            // The elvis operator binds tighter than the comparison, so a missing holder counts as
            // 0 apps and fails the check.
            sheet.view?.findViewById<ViewGroup>(R.id.llAppsHolder)?.childCount ?: 0 > 0
        }
        // The sheet draws in its dialog's window, not the activity's, so that window is the one
        // checked.
        assertReachable(sheet.requireDialog().window!!.decorView)
        sheet.requireView().findViewById<View>(R.id.ivSettings).performClick()
        val next = awaitStartedActivity()
        assertEquals(FragmentHolderActivity::class.java.name, next.component?.className)
        // The settings icon opens FragmentHolderActivity with the settings hub type.
        assertEquals(FragmentHolderType.SUPER_APP_SETTINGS, next.getSerializableExtra("bundle.args.fragment.type"))
    }

    @Test
    fun tabBarColoursReadOnItsBackground() {
        val tabs = openDashboard().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The bar's background fill colour, the backdrop for every contrast below.
        val background = (tabs.background as MaterialShapeDrawable).fillColor!!.defaultColor
        for ((part, colours) in listOf("icon" to tabs.itemIconTintList!!, "label" to tabs.itemTextColor!!)) {
            // The colours for the checked state and the default state are composited over the bar
            // first, so translucent tints are measured as drawn; a state with no colour falls back
            // to 0.
            val checked = ColorUtils.compositeColors(colours.getColorForState(intArrayOf(android.R.attr.state_checked), 0), background)
            val unchecked = ColorUtils.compositeColors(colours.getColorForState(intArrayOf(), 0), background)
            println("tab $part: checked %08X, unchecked %08X on %08X".format(checked, unchecked, background))
            // 3.0 is the WCAG minimum contrast ratio for non-text graphics and large text.
            assertTrue("checked $part on the bar", ColorUtils.calculateContrast(checked, background) >= 3.0)
            assertTrue("unchecked $part on the bar", ColorUtils.calculateContrast(unchecked, background) >= 3.0)
            // Checked and unchecked colours must also differ, or the selected tab would not stand
            // out.
            assertNotEquals("checked and unchecked $part", checked, unchecked)
        }
    }

    @Test
    fun firstWidgetCardsTextsReadOnTheCard() {
        deviceOnline()
        val activity = openDashboard()
        // Looked up again on every call, since the list may not exist yet when the screen is first
        // built.
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil("the home widgets were not shown") { (list()?.childCount ?: 0) > 0 }
        val texts = mutableListOf<TextView>()
        // Walks the card's whole view tree depth first, collecting the shown, non-empty TextViews.
        fun collect(v: View) {
            if (v is TextView && v !is Button && v.isShown && v.text.isNotEmpty()) texts += v // a button draws its own surface
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // Only the first card, the list's first child, is checked.
        collect(list().getChildAt(0))
        assertTrue("no text on the first card", texts.isNotEmpty())
        texts.forEach(::assertTextReads)
    }

    /** A user who has not set up prayer times gets the card's way to them, and none of the times' empty texts. */
    @Test
    fun prayerCardWithoutPrayerTimesShowsOnlyTheWayToThem() {
        deviceOnline()
        val activity = openDashboard()
        // The button to the prayer-time settings must be shown, and the countdown hidden.
        idleUntil("the prayer card's button was not shown") { activity.findViewById<View>(R.id.btGoToSettings)?.isShown == true }
        assertFalse(activity.findViewById<View>(R.id.tvCountDown).isShown)
    }

    @Test
    fun tabBarLiesBelowTheContent() {
        deviceOnline()
        val activity = openDashboard()
        val tabs = activity.findViewById<View>(R.id.bottom_navigation)
        val content = activity.findViewById<View>(R.id.fragment_container)
        // Heights are zero until layout, so the check waits for it.
        idleUntil("the dashboard was not laid out") { tabs.height > 0 && content.isShown }
        // A bar whose top is at or below the content's bottom means the content does not run under
        // the bar.
        assertTrue("bar top ${tabs.top} under content bottom ${content.bottom}", tabs.top >= content.bottom)
    }

    @Test
    fun aRouteUrlWithoutASchemeLeavesNavigationWorking() {
        openDashboard()
        // a push or widget link written without a scheme is routed as an unknown link
        SuperAppDashboardNavigator.sendNavigationToDashboard("pray/tasbih")
        // Even a link routed as unknown ends with TasbihActivity opening.
        awaitStarted(TasbihActivity::class.java)

        // A second event after the link without a scheme must still be handled, this time opening
        // the Qibla compass.
        SuperAppDashboardNavigator.sendNavigationToDashboard(BaseNavigationEvent.TabPray.Qibla)
        awaitStarted(PrayCompassActivity::class.java)
    }

    /**
     * nextStartedActivity takes the next started intent off Robolectric's queue, so each check
     * consumes one. An intent for another screen is dropped, and the wait goes on to the next
     * intent.
     */
    private fun awaitStarted(screen: Class<*>) = idleUntil("${screen.simpleName} was not opened") {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == screen.name
    }

    /**
     * The fragment now in the dashboard's container, or null when there is none.
     */
    private fun shown(activity: SuperAppDashboardActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
}
