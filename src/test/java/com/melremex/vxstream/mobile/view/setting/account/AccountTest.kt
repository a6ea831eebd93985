/*
 * Covers the account page: it is reached from the super-app settings and shows the user's name,
 * email and lack of a plan. It also changes the avatar through the picker and edits the full name
 * through a bottom sheet. openAccountFromTheSettings builds the settings holder, taps the account
 * row, captures the intent and destroys the holder before building AccountActivity from that
 * intent. The picker's result is passed back by receiveResult, and each change is confirmed at the
 * stub backend: the profile list for the avatar and the user record for the name.
 */
package com.melremex.vxstream.mobile.view.setting.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertDeclared
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.settings.SuperAppSettingsFragment
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.avatar.SelectAvatarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.melremex.vxstream.mobile.itemsWhollyAcross
import org.junit.After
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

/** The account page shows the user, that there is no plan, and changes the profile's avatar; the user edits their name. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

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
    fun showsTheAccountWithoutAPlanAndChangesTheAvatar() {
        // signInNewAccount returns the new account's email, which the page must show.
        val email = signInNewAccount("Ann Smith")
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity() // the user is loaded; the profile list opens

        val account = openAccountFromTheSettings()
        assertEquals("Ann Smith", account.findViewById<TextView>(R.id.tvFullNameIdValue).text.toString())
        assertEquals(email, account.findViewById<TextView>(R.id.tvEmailValue).text.toString())
        // The history icon is gone once the plan request has finished with no plan, so that state
        // marks the load as done; only then is the no-plan text checked.
        idleUntil("the plans did not load") { account.findViewById<View>(R.id.ivSubscriptionHistory).visibility == View.GONE }
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.tvNoSubscription).visibility)
        assertReachable(account.window.decorView)

        account.findViewById<View>(R.id.ivAvatar).performClick()
        val pick = awaitStartedActivity()
        assertEquals(SelectAvatarActivity::class.java.name, pick.component?.className)
        val picker = Robolectric.buildActivity(SelectAvatarActivity::class.java, pick).setup().get()
        val groups = picker.findViewById<RecyclerView>(R.id.viewRecycler)
        // Waits for the first avatar group's inner list to hold three avatars; the third is picked
        // below.
        idleUntil("no avatars are offered") { groups.childCount > 0 && groups.getChildAt(0).findViewById<RecyclerView>(R.id.rvAvatars).adapter!!.itemCount == 3 }
        val avatars = groups.getChildAt(0).findViewById<RecyclerView>(R.id.rvAvatars)
        idleUntil("no avatar was laid out") { avatars.childCount > 0 }
        // itemsWhollyAcross must count more than one avatar fitting wholly across the inner list;
        // the message gives the first avatar's width and the list's width in pixels.
        assertTrue("one avatar fills the row (${avatars.getChildAt(0).width} of ${avatars.width} px)",
            itemsWhollyAcross(avatars) > 1)
        // Position 2 is the third avatar; it is scrolled into view before its holder is fetched.
        avatars.scrollToPosition(2)
        idleUntil("the third avatar is not shown") { avatars.findViewHolderForAdapterPosition(2) != null }
        avatars.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // avatar 3
        // Picking an avatar finishes the picker with RESULT_OK at once.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idleUntil("the avatar was not saved") {
            // An avatarId of 3 on the first profile shows the account page sent the pick on to the
            // backend.
            stubCall("GET", "auth/user-profile/list").getAsJsonObject("data").getAsJsonArray("userProfileList")[0].asJsonObject["avatarId"].asInt == 3
        }
    }

    /** The super-app settings' account row, whose intent a device must resolve. */
    private fun openAccountFromTheSettings(): AccountActivity {
        val app = RuntimeEnvironment.getApplication()
        // The extra names the fragment type the holder hosts, here the super-app settings.
        val holder = Robolectric.buildActivity(FragmentHolderActivity::class.java, Intent(app, FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.SUPER_APP_SETTINGS)).setup()
        holder.get().supportFragmentManager.fragments.filterIsInstance<SuperAppSettingsFragment>().single()
            .binding.layoutGeneralSettingsContainer.llAccountSettins.performClick()
        // The intent is captured before the holder is torn down.
        val next = awaitStartedActivity()
        holder.pause().stop().destroy() // its navigator takes the app-wide navigation while resumed
        assertEquals(AccountActivity::class.java.name, next.component?.className)
        assertDeclared(next)
        return Robolectric.buildActivity(AccountActivity::class.java, next).setup().get()
    }

    @Test
    fun editsTheFullNameAndRefusesAnEmptyOne() {
        signInNewAccount("Ann Smith")
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity()
        // Here the account page is built straight from an explicit intent instead of through the
        // settings.
        val account = Robolectric.buildActivity(AccountActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountActivity::class.java)).setup().get()

        account.findViewById<View>(R.id.cvFullName).performClick()
        // The sheet is looked up by tag and counts as open only once its view exists.
        idleUntil("the sheet did not open") { account.supportFragmentManager.findFragmentByTag("UpdateAccountBottomSheetFragment")?.view != null }
        val sheet = account.supportFragmentManager.findFragmentByTag("UpdateAccountBottomSheetFragment")!!.requireView()
        assertReachable(sheet.rootView)
        val name = sheet.findViewById<EditText>(R.id.viewUpdateEditText)
        val save = sheet.findViewById<View>(R.id.btnUpdate)
        // An empty name must leave the save button disabled.
        name.setText("")
        assertFalse(save.isEnabled)

        name.setText("Ann Jones")
        save.performClick()
        idleUntil("the new name is not shown") { account.findViewById<TextView>(R.id.tvFullNameIdValue).text.toString() == "Ann Jones" }
        // The backend's user record is read back to show the name was saved and not only
        // displayed.
        assertEquals("Ann Jones", stubCall("GET", "v2/auth/user").getAsJsonObject("data")["fullName"].asString)
    }
}
