/*
 * Builds a family at the stub with two signed-in accounts, one inviting and one joining, then
 * opens the family sharing screen as the owner. It checks the listed members, the unsubscribed
 * card and reachability. It then removes the joined member through the confirmation dialog and
 * waits until the stub's member list is empty. The owner's JWT is saved after the first sign-in
 * and put back before the screen opens, so the screen and later stub calls act as the owner.
 */
package com.melremex.vxstream.mobile.mvvm.familySharing

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.printBackgroundErrors
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.signOut
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.LandingActivity
import org.junit.Assert.assertEquals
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

/** The family's manager sees the members and removes one; without a plan the page offers a subscription. */
@RunWith(RobolectricTestRunner::class)
class FamilySharingTest {

    /**
     * printBackgroundErrors runs once for the class, before any test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun beforeTheApp() = printBackgroundErrors()
    }

    @Before
    fun setUp() {
        StubBackend.server
        deviceOnline()
    }

    private var holder: org.robolectric.android.controller.ActivityController<FragmentHolderActivity>? = null

    /** The holder's navigator takes the app-wide navigation channel while it is resumed: it must not outlive the test. */
    @After
    fun tearDown() {
        // The holder is taken down first, then the account is signed out.
        holder?.pause()?.stop()?.destroy()
        signOut()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun listsTheFamilyAndRemovesAMember() {
        signInNewAccount("Ann Smith")
        val owner = appPreferences().jwt
        val token = stubCall("GET", "family-sharing/invite").getAsJsonObject("data")["token"].asString
        signInNewAccount("Bob Brown")
        // The second account joins through the stub with the owner's token, without any screen.
        stubCall("GET", "family-sharing/join?token=$token")
        // Back to the owner's JWT before the screen is built.
        appPreferences().jwt = owner

        val screen = Robolectric.buildActivity(FragmentHolderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity::class.java)
                .putExtra("bundle.args.fragment.type", FragmentHolderType.FAMILY_SHARING)).setup().also { holder = it }.get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows, with the joined member expected at child 1.
        idleUntil("the family is not shown") { list.childCount == 2 }
        assertEquals("Bob Brown", list.getChildAt(1).findViewById<TextView>(R.id.tvMemberName).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cv_un_subscribed).visibility) // nobody has paid
        assertReachable(screen.window.decorView)

        list.getChildAt(1).findViewById<View>(R.id.ivRemove).performClick()
        // The confirmation is looked for among this fragment's child fragments.
        val fragment = screen.supportFragmentManager.fragments.first { it is FamilySharingFragment }
        // The wait needs a dialog that has a view, so the button below can be found.
        idleUntil("no confirmation is asked") { fragment.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        (fragment.childFragmentManager.fragments.first { it is DialogFragment }).requireView().findViewById<View>(R.id.btnPositive).performClick()

        // Removing a member ends with LandingActivity being started.
        assertEquals(LandingActivity::class.java.name, awaitStartedActivity().component?.className)
        // The stub is polled until its member list is empty.
        idleUntil("the member was not removed") { stubCall("GET", "family-sharing/list").getAsJsonObject("data").getAsJsonArray("members").isEmpty }
    }
}
