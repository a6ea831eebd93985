/*
 * Covers the Play settings menu for a member and for a guest, and the app-settings screen it
 * opens. The long test walks from the menu to app settings, into the storage picker and back. It
 * checks each choice in the widget, in the stored preference or backend profile, and on the row
 * that shows it. Screens hand off through intents that awaitStartedActivity returns and the test
 * builds itself, and a picked result is passed back with receiveResult. Labels come from
 * toLocalized or string resources, and the guest test checks that member entries stay hidden when
 * nobody is signed in.
 */
package com.melremex.vxstream.mobile.view.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.settings.SettingsActivity
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.holder.setting.app.SwitchAppSettingViewHolder
import com.melremex.vxstream.mobile.view.setting.app.AppSettingActivity
import com.melremex.vxstream.mobile.view.setting.pick.AppSettingPickActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.melremex.vxstream.mobile.assertReachable
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The Play settings menu of a signed-in user; its app settings, where each choice is stored and shown. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    @Before
    fun setUp() {
        // Read only so the stub backend object is initialized before any screen calls it.
        StubBackend.server
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = signOut()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theMenuOpensAppSettingsWhereWifiOnlyStorageAndAutoplayAreStoredAndShown() {
        signInNewAccount("Ann Smith")
        // The landing screen is launched so the signed-in user is loaded before settings open; the
        // screen it asks for next is awaited and not used.
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity()
        val app = RuntimeEnvironment.getApplication()

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        val appSettingsTitle = toLocalized("str_app_settings_title")
        // The menu fills asynchronously, so it is polled for the app-settings title before the
        // other entries are checked.
        idleUntil("the settings menu was not listed") { settings.shownTexts().contains(appSettingsTitle) }
        assertTrue(settings.shownTexts().containsAll(listOf(toLocalized("str_my_list_title"), toLocalized("str_downloads"))))
        assertReachable(settings.window.decorView)
        settings.itemShowing(appSettingsTitle).performClick()
        val next = awaitStartedActivity()
        assertEquals(AppSettingActivity::class.java.name, next.component?.className)

        val appSettings = Robolectric.buildActivity(AppSettingActivity::class.java, next).setup().get()
        val list = appSettings.findViewById<RecyclerView>(R.id.viewRecycler)
        // Nine rows make up the app-settings list; waiting for the holder at position 1 also makes
        // sure the Wi-Fi row is laid out before it is cast.
        idleUntil("the app settings were not listed") { list.adapter?.itemCount == 9 && list.findViewHolderForAdapterPosition(1) != null }
        assertReachable(appSettings.window.decorView)
        // isIndeterminate being false means the storage bar shows an amount.
        assertFalse("the storage bar is a spinner", list.findViewById<ProgressBar>(R.id.viewStorageProgress).isIndeterminate)

        // Wi-Fi only: the switch stores the network choice
        val wifiOnly = (list.findViewHolderForAdapterPosition(1) as SwitchAppSettingViewHolder).viewBinding.viewSwitch
        // A network value of 1 means Wi-Fi only, and the switch must match the stored value before
        // the click.
        val wasWifiOnly = appPreferences().network == 1
        assertEquals(wasWifiOnly, wifiOnly.isChecked)
        wifiOnly.performClick()
        // The click toggles the value: from 1 it stores 2, from any other value it stores 1.
        assertEquals(if (wasWifiOnly) 2 else 1, appPreferences().network)

        // storage: the picked one is stored and shown on its row
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Both the mounted state and the write permission are in place before the storage row is
        // tapped, so the picker is built with writable external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val pick = awaitStartedActivity()
        assertEquals(AppSettingPickActivity::class.java.name, pick.component?.className)
        val picker = Robolectric.buildActivity(AppSettingPickActivity::class.java, pick).setup().get()
        val external = app.getString(R.string.str_app_setting_storage_sub_title_external)
        idleUntil("the storages were not offered") { picker.shownTexts().contains(external) }
        assertReachable(picker.window.decorView)
        picker.itemShowing(external).performClick()
        // The external choice stores 1, and it is written on the click, before the picker closes.
        assertEquals(1, appPreferences().storage)
        // Backing out is what finishes the picker, and the test then checks that it left
        // RESULT_OK.
        picker.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Robolectric does not deliver the result itself, so the picker's result intent is handed
        // to the app-settings screen by hand.
        shadowOf(appSettings).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idleUntil("the picked storage is not shown") {
            list.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<TextView>(R.id.viewTextSubTitle)?.text == external
        }

        // autoplay of previews: the profile keeps it at the backend
        list.scrollToPosition(7)
        idleUntil("the autoplay switch is not shown") { list.findViewHolderForAdapterPosition(7) != null }
        val preview = (list.findViewHolderForAdapterPosition(7) as SwitchAppSettingViewHolder).viewBinding.viewSwitch
        assertTrue("a new profile previews videos", preview.isChecked)
        preview.performClick()
        idleUntil("the backend did not keep the autoplay choice") {
            // Reads the first profile back from the stub; autoPreview must turn false after the
            // click switched it off.
            !stubCall("GET", "auth/user-profile/list").getAsJsonObject("data").getAsJsonArray("userProfileList")[0].asJsonObject["autoPreview"].asBoolean
        }
    }

    @Test
    fun appSettingsShowTheirSectionTitles() {
        signInNewAccount("Ann Smith")
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity()
        val app = RuntimeEnvironment.getApplication()
        val appSettings = Robolectric.buildActivity(AppSettingActivity::class.java, Intent(app, AppSettingActivity::class.java)).setup().get()
        val download = app.getString(R.string.str_app_setting_download_title)
        idleUntil("the download section shows no title") { appSettings.shownTexts().contains(download) }
    }

    @Test
    fun aGuestIsOfferedVipAndLogInOnly() {
        // Nothing is signed in here, so the menu is opened as a guest.
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        val vip = toLocalized("str_hilalplay_vip")
        idleUntil("the settings menu was not listed") { settings.shownTexts().contains(vip) }
        // A guest's menu leaves out the app-settings entry.
        assertFalse(settings.shownTexts().contains(toLocalized("str_app_settings_title")))
        // single() fails if the menu fragment is missing or present more than once.
        val menu = settings.supportFragmentManager.fragments.filterIsInstance<SettingFragment>().single()
        assertEquals(View.VISIBLE, menu.binding.btnLoginOrLogout.visibility)
        assertEquals("only the home labels and shows the downloads button", View.GONE, settings.findViewById<View>(R.id.btnGoToDownload).visibility)
        settings.itemShowing(vip).performClick()
        assertEquals(SubscriptionPlansActivity::class.java.name, awaitStartedActivity().component?.className)
    }
}
