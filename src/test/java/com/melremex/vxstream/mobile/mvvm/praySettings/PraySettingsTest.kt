package com.melremex.vxstream.mobile.mvvm.praySettings

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import com.melremex.pray.view.reminder.PrayReminderActivity
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.layOut
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.view.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J77: the pray settings open the reminders and the translation languages; the language chosen there is stored and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class PraySettingsTest {

    @Before
    fun setUp() {
        StubBackend.server
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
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
        idleUntil("the translation language row") { settings.layOut(); "English" in settings.shownTexts() }

        settings.findViewById<View>(R.id.reminderTitle).performClick()
        assertEquals(PrayReminderActivity::class.java.name, awaitStartedActivity().component?.className)

        settings.itemShowing("English").findViewById<View>(R.id.language_container).performClick()
        val next = awaitStartedActivity()
        assertEquals(FragmentHolderType.TRANSLATION_LANGUAGES, next.getSerializableExtra("bundle.args.fragment.type"))
        val languages = Robolectric.buildActivity(FragmentHolderActivity::class.java, next).setup().get()
        idleUntil("the Quran languages") { languages.layOut(); "Arabic" in languages.shownTexts() }
        languages.itemShowing("Arabic").performClick()
        idleUntil("Arabic stored") { prefs.selectedQuranLanguage?.langCode == "ar" }

        val again = Robolectric.buildActivity(FragmentHolderActivity::class.java, settingsIntent).setup().get()
        idleUntil("Arabic shown in the settings") { again.layOut(); "Arabic" in again.shownTexts() }
    }
}
