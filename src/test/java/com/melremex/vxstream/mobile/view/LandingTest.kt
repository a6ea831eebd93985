/*
 * Covers what LandingActivity does at start against the stub backend: restoring a stored token
 * (refreshed when expired, cleared when the backend has ended the session), loading UI languages
 * and translations, and routing a link the app was opened with. setUp gives every test signed-out
 * preferences and an online device. Tests then store a token from registeredAccount and steer the
 * stub with expireToken or endSessionsOf before building an activity. Each check reads the next
 * started activity through awaitStartedActivity or awaitStarted. Link tests keep the dashboard
 * controller so tearDown can destroy it, and the whole class runs under CrashSafeApp.
 */
package com.melremex.vxstream.mobile.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.melremex.vxstream.common.lang.langCodeToLangType
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivity
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.layOut
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.quran.view.QuranActivity
import com.melremex.vxstream.mobile.mvvm.tasbih.view.TasbihActivity
import com.melremex.vxstream.mobile.view.profile.ProfileListActivity
import com.melremex.vxstream.mobile.view.sign.newEmail
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.view.sign.registeredAccount
import com.melremex.vxstream.mobile.view.sign.signedOutPreferences
import com.melremex.vxstream.mobile.view.sign.CrashSafeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The start restores a stored session (an expired token is refreshed, a refused one signs out),
 * loads the UI languages and translations, keeps a link it was opened with and routes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CrashSafeApp::class)
class LandingTest {

    /**
     * JUnit 4 makes a new instance for every test, so each test registers and uses its own email.
     */
    private val email = newEmail()
    private lateinit var preferences: PreferenceRepositoryImp
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    /** Navigation events go through one app-wide channel: a dashboard left resumed would take them. */
    @After
    fun tearDown() {
        dashboard?.pause()?.stop()?.destroy()
    }

    @Before
    fun setUp() {
        StubBackend.server
        // Assigned before any test body stores a token or language into it.
        preferences = signedOutPreferences()
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun aStoredTokenBringsTheUserFromTheBackend() {
        // The token is stored before the activity is built, so the start finds it.
        preferences.jwt = registeredAccount(email)

        val landing = Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        assertEquals(ProfileListActivity::class.java.name, awaitStartedActivity().component?.className)
        assertEquals(email, landing.activeUser.value.email)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRepeated() {
        val expired = registeredAccount(email)
        // The token is marked expired on the stub before it is stored, so the first call the start
        // makes with it is refused as expired.
        StubBackend.server.expireToken(expired)
        preferences.jwt = expired

        val landing = Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()

        assertEquals(ProfileListActivity::class.java.name, awaitStartedActivity().component?.className)
        assertEquals(email, landing.activeUser.value.email)
        // Both checks are needed: the stored token must have changed, and it must be the one the
        // stub now holds for this email, not just any new value.
        assertNotEquals(expired, preferences.jwt)
        assertEquals(StubBackend.server.currentToken(email), preferences.jwt)
    }

    @Test
    fun aRefusedTokenClearsTheLoginAndReturnsToLanding() {
        preferences.jwt = registeredAccount(email)
        StubBackend.server.endSessionsOf(email)

        // ProfileListActivity is built directly, without Landing, so a refused token has to send
        // the user back to Landing from this screen.
        Robolectric.buildActivity(ProfileListActivity::class.java).setup()

        assertEquals(LandingActivity::class.java.name, awaitStartedActivity().component?.className)
        // Signing out leaves an empty token in the preferences.
        assertEquals("", preferences.jwt)
    }

    @Test
    fun aSessionTheBackendEndedSignsOutAtTheStart() {
        preferences.jwt = registeredAccount(email)
        StubBackend.server.endSessionsOf(email)

        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()

        val restart = awaitStartedActivity()
        assertEquals(LandingActivity::class.java.name, restart.component?.className)
        assertEquals("", preferences.jwt)
        // The restart intent is built into a second Landing; with the token cleared, it goes on to
        // Welcome.
        Robolectric.buildActivity(LandingActivity::class.java, restart).setup()
        assertEquals(WelcomeActivity::class.java.name, awaitStartedActivity().component?.className)
    }

    @Test
    fun theStartLoadsTheLanguagesAndTheTranslationsOfTheStoredLanguage() {
        // Clearing the stored language list makes the start load it again from the backend.
        preferences.languageList = null
        preferences.language = langCodeToLangType("ar")
        try {
            Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()

            assertEquals(WelcomeActivity::class.java.name, awaitStartedActivity().component?.className)
            assertEquals(listOf("en", "ar"), preferences.languageList?.map { it.langCode })
            // The key must resolve to the stored language's text from the loaded translations, not
            // to the key itself.
            assertEquals("\u062e\u0637\u0623", "str_error_title".toLocalized())
        } finally {
            // Reset in finally, so the stored language is put back even when an assertion above
            // fails.
            preferences.language = -1
        }
    }

    @Test
    fun theScreenTheStartOpensShowsWordsNotKeys() {
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        // Welcome is built from the intent Landing started, so it opens with whatever extras
        // Landing gave it.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, awaitStartedActivity()).setup().get()
        idleUntil("the welcome pages are shown") { (welcome.binding.viewRecycler.adapter?.itemCount ?: 0) > 0 }
        // The wait makes sure the pages exist; layOut then lays them out so shownTexts reads what
        // is drawn.
        welcome.layOut()

        // The pattern catches words joined by underscores: "str_error_title" matches, while
        // "Welcome" and "hello" do not, so any raw key left on screen fails the test.
        assertEquals(emptyList<String>(), welcome.shownTexts().filter { it.matches(Regex("[a-z]+(_[a-z0-9]+)+")) })
    }

    @Test
    fun aLinkTheAppIsOpenedWithIsKeptAndRoutedAfterTheStart() {
        // The token is stored first, so this start takes the signed-in route.
        preferences.jwt = registeredAccount(email)
        val link = Uri.parse("https://www.streamapp.example/en/detail/series-1")
        // Both the web link and the app-scheme link must resolve to Landing through its intent
        // filters before the start itself is checked.
        assertTrue("a tapped web link reaches the app", linkOpensLanding(link))
        assertTrue("a tapped app link reaches the app", linkOpensLanding(Uri.parse("hilalplay://tasbih")))

        val landing = Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        val dashboard = awaitStartedActivity()
        assertEquals(SuperAppDashboardActivity::class.java.name, dashboard.component?.className)
        // Landing keeps the link it was opened with in deepLinkHandle.
        assertEquals(link, landing.deepLinkHandle.value.deepLinkByCode)
    }

    /** Signed out, the app opened with a link goes on to the dashboard with that link, as the opening flow routes a link. */
    @Test
    fun aLinkTheAppIsOpenedWithSignedOutOpensTheDashboardWithIt() {
        // No token is stored in this test, so the start runs signed out.
        val link = Uri.parse("https://www.streamapp.example/en/pray/tasbih")
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()

        val started = awaitStartedActivity()
        assertEquals(SuperAppDashboardActivity::class.java.name, started.component?.className)
        // The dashboard's intent carries the same link as its data.
        assertEquals(link, started.data)
    }

    @Test
    fun anOverriddenLinkOpensOnlyItsTarget() {
        // stub-data.json's config maps /tasbih-of-the-day to /pray/tasbih
        openLinkOnTheDashboard("https://www.streamapp.example/en/tasbih-of-the-day")

        // the screen started last is the one on top
        assertEquals(TasbihActivity::class.java.name, awaitStartedActivity().component?.className)
    }

    @Test
    fun aLinkWithALanguagePrefixOpensTheSurahItNames() {
        // The surah number in the link's query reaches QuranActivity's extras as the surah id.
        openLinkOnTheDashboard("https://www.streamapp.example/en/pray/quran/sura?suraId=36")

        assertEquals(36, awaitStarted(QuranActivity::class.java).extras?.get("bundle.args.surah.id"))
    }

    @Test
    fun aPageLinkWithoutAPageNumberOpensTheQuran() {
        // The page number in the link is not a number, so QuranActivity opens with no selected
        // page in its extras.
        openLinkOnTheDashboard("https://www.streamapp.example/en/pray/quran/page?pageNo=last")

        assertEquals(null, awaitStarted(QuranActivity::class.java).extras?.get("bundle.args.selected.page"))
    }

    /** As a device takes a link tapped in another app or a browser: a browsable VIEW intent, resolved by its filters. */
    private fun linkOpensLanding(link: Uri) = RuntimeEnvironment.getApplication().packageManager
        .queryIntentActivities(Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        .any { it.activityInfo.name == LandingActivity::class.java.name }

    /** Opens the app with [link] for a signed-in user, and the dashboard that Landing starts for it. */
    private fun openLinkOnTheDashboard(link: String) {
        // The dashboard is built from the intent Landing started and kept in dashboard, so it
        // stays alive to route the link and tearDown can destroy it.
        preferences.jwt = registeredAccount(email)
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        dashboard = Robolectric.buildActivity(SuperAppDashboardActivity::class.java, awaitStartedActivity()).setup()
    }

    /** The first start of [screen], skipping the screens started before it. */
    private fun awaitStarted(screen: Class<*>): Intent {
        // Declared outside the wait so the matching intent is still at hand after it returns.
        var started: Intent? = null
        idleUntil("${screen.simpleName} was not opened") {
            // Each poll takes the next started intent, so intents for other screens are consumed
            // and skipped on the way to the first start of [screen].
            started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            started?.component?.className == screen.name
        }
        // The wait returns only once an intent matched, so started is non-null here.
        return started!!
    }
}
