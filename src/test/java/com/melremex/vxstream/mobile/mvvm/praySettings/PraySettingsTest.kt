/*
 * Robolectric tests of the pray settings screen, opened in FragmentHolderActivity with the
 * PRAY_SETTINGS fragment type. The first test follows the reminders row and the translation
 * language row. Robolectric only records the intents a click starts, so the test builds the
 * languages activity from the recorded intent. It then checks that the language picked is stored
 * and shown. The other two tests change the Quran switches or the reciter, then open Al-Ikhlas on
 * the Quran screen to check that the verses follow the stored values. The music service is started
 * before each test and destroyed after it.
 */
package com.melremex.vxstream.mobile.mvvm.praySettings

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.melremex.pray.view.reminder.PrayReminderActivity
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.findShownText
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.layOut
import com.melremex.vxstream.mobile.mvvm.music.service.MusicService
import com.melremex.vxstream.mobile.mvvm.musicServiceRunning
import com.melremex.vxstream.mobile.mvvm.quran.view.QuranActivity
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.view.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** The pray settings open the reminders and the translation languages; the language chosen there is stored and shown; the Quran switches and the reciter set here are stored and followed by the Quran's verses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class PraySettingsTest {

    /**
     * Started in setUp and destroyed in tearDown, so each test gets its own service.
     */
    private lateinit var music: ServiceController<MusicService>

    @After
    fun tearDown() {
        music.destroy()
    }

    @Before
    fun setUp() {
        StubBackend.server
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        music = musicServiceRunning()
    }

    /**
     * A getter, so each read fetches the shared repository again from the application's default
     * preferences.
     */
    private val prefs get() = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

    /** The pray settings as the super app's settings open them, once their Quran rows are in. */
    private fun praySettings(): FragmentHolderActivity {
        val app = RuntimeEnvironment.getApplication()
        val settingsIntent = Intent(app, FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.PRAY_SETTINGS)
        val settings = Robolectric.buildActivity(FragmentHolderActivity::class.java, settingsIntent).setup().get()
        // layOut runs on every check before the audio title is looked for; the reciter test later
        // clicks that title's parent row.
        idleUntil("the Quran rows") { settings.layOut(); settings.findViewById<View>(R.id.audioTitle) != null }
        return settings
    }

    /** The Quran screen as the app opens it, with Al-Ikhlas chosen from the surah list. */
    private fun openIkhlas(): QuranActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(QuranActivity::class.java, Intent(app, QuranActivity::class.java)).setup().get()
        // The surah's Arabic name as the list shows it; the click below picks the row that carries
        // this text.
        idleUntil("surah list") { "الإخلاص" in activity.shownTexts() }
        activity.itemShowing("الإخلاص").performClick()
        // Waits for the first verse's Arabic text before the tests look at what is shown around
        // it.
        idleUntil("verses") { "قُلْ هُوَ اللَّهُ أَحَدٌ" in activity.shownTexts() }
        return activity
    }

    @Test
    fun routesToRemindersAndLanguagesAndShowsTheStoredTranslationLanguage() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(app))
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity() // the start has stored the backend's languages
        val settingsIntent = Intent(app, FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.PRAY_SETTINGS)
        val settings = Robolectric.buildActivity(FragmentHolderActivity::class.java, settingsIntent).setup().get()
        // English is expected as the shown translation language before anything is picked here.
        idleUntil("the translation language row") { settings.layOut(); "English" in settings.shownTexts() }
        assertReachable(settings.window.decorView)

        // The reminders row's click must start PrayReminderActivity, whose intent
        // awaitStartedActivity returns.
        settings.findViewById<View>(R.id.reminderTitle).performClick()
        assertEquals(PrayReminderActivity::class.java.name, awaitStartedActivity().component?.className)

        // The row is found by the text it shows, but the click goes to its language container
        // rather than to the text.
        settings.itemShowing("English").findViewById<View>(R.id.language_container).performClick()
        val next = awaitStartedActivity()
        // The fragment type travels as a Serializable extra, under the same key used to open the
        // settings.
        assertEquals(FragmentHolderType.TRANSLATION_LANGUAGES, next.getSerializableExtra("bundle.args.fragment.type"))
        // The recorded intent is turned into a real activity here, since the click only recorded
        // it.
        val languages = Robolectric.buildActivity(FragmentHolderActivity::class.java, next).setup().get()
        idleUntil("the Quran languages") { languages.layOut(); "Arabic" in languages.shownTexts() }
        languages.itemShowing("Arabic").performClick()
        // The stored language code must become "ar", which shows that the pick is written to
        // preferences.
        idleUntil("Arabic stored") { prefs.selectedQuranLanguage?.langCode == "ar" }

        // A fresh settings screen from the same intent, so the shown value comes from storage and
        // not from the screen that made the pick.
        val again = Robolectric.buildActivity(FragmentHolderActivity::class.java, settingsIntent).setup().get()
        idleUntil("Arabic shown in the settings") { again.layOut(); "Arabic" in again.shownTexts() }
    }

    @Test
    fun theQuranSwitchesToggledHereAreStoredAndTheVersesFollowThem() {
        val settings = praySettings()
        // Each click toggles its switch once, and the check below expects both to be off
        // afterwards, so both are expected to start on.
        settings.findViewById<View>(R.id.switchTranslations).performClick() // transliteration
        settings.findViewById<View>(R.id.switchTranslation).performClick()
        idleUntil("both switches stored off") { !prefs.quranTransliterationEnabled && !prefs.quranTranslationEnabled }

        val quran = openIkhlas()
        // Once transliteration is stored off, the first verse's transliteration must be missing.
        assertFalse("Qul huwa Allahu ahad" in quran.shownTexts())
        quran.findViewById<View>(R.id.language_btn).performClick()
        // Robolectric's latest popup window, read right after the click that opens the info popup.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        idleUntil("info popup rows") { popup.findViewById<View>(R.id.switchTranslation) != null }
        // The popup's translation switch must reflect the stored off state.
        assertFalse(popup.findViewById<CompoundButton>(R.id.switchTranslation).isChecked)
    }

    @Test
    fun aReciterPickedHereIsStoredAndTheVersesAreLoadedWithIt() {
        val settings = praySettings()
        // The click goes to the audio title's parent, the row, rather than to the title itself.
        settings.findViewById<View>(R.id.audioTitle).let { it.parent as View }.performClick()
        val fragment = settings.supportFragmentManager.fragments.first { it is PraySettingsFragment }
        var sheet: DialogFragment? = null
        idleUntil("the reciters") {
            // The reciter sheet is a child fragment of PraySettingsFragment, looked up by tag
            // until its view shows the reciter.
            sheet = fragment.childFragmentManager.findFragmentByTag("SelectionBottomSheetFragment") as DialogFragment?
            sheet?.view?.let { findShownText(it, "Abdul Basit Abdus Samad") } != null
        }
        var row: View = findShownText(sheet!!.requireView(), "Abdul Basit Abdus Samad")!!
        // Climbs from the text view to the view whose parent is the RecyclerView, that is the
        // row's item view, which then receives the click.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        // Reciter id 2 is expected to be stored after this pick.
        idleUntil("the reciter stored") { prefs.selectedRecitationId == 2 }

        val quran = openIkhlas()
        idleUntil("the verses' recitation by the reciter picked") {
            // The URL must end in quran-2-112.mp3, that is reciter 2 from the stored preference
            // followed by 112, the key passed to getPlayUrlFromHashMap.
            quran.viewmodel.getPlayUrlFromHashMap(112)?.audioUrl?.endsWith("/quran-2-112.mp3") == true
        }
    }
}
