/*
 * Signs in the demo user, opens the message inbox through FragmentHolderActivity and checks that
 * the list holds three messages with the welcome message first. Clicking that row must bring the
 * unread count at the stub down to two and add an InAppMessagesDialogFragment to the inbox's child
 * fragments. The stub is asked with the demo user's current token, read before the screen opens.
 */
package com.melremex.vxstream.mobile.mvvm.messages

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.DEMO_EMAIL
import com.melremex.vxstream.mobile.mvvm.dialog.InAppMessagesDialogFragment
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.messages.view.InAppMessagesFragment
import com.melremex.vxstream.mobile.mvvm.signInDemoUser
import com.melremex.vxstream.mobile.mvvm.stubGet
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melremex.vxstream.mobile.mvvm.printBackgroundFailuresInsteadOfExit
import com.melremex.vxstream.mobile.deviceOnline
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app message inbox (FragmentHolderActivity INAPP_MESSAGES): list, open one, it is read at the backend. */
@RunWith(RobolectricTestRunner::class)
class InAppMessagesTest {

    /**
     * Kept so tearDown can take the holder down; it stays null if the test fails before opening
     * one.
     */
    private var holder: org.robolectric.android.controller.ActivityController<FragmentHolderActivity>? = null

    /** The holder's navigator takes the app-wide navigation channel while it is resumed: it must not outlive the test. */
    @org.junit.After
    fun tearDown() {
        holder?.pause()?.stop()?.destroy()
    }

    @Before
    fun setUp() {
        StubBackend.server
        printBackgroundFailuresInsteadOfExit()
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun listsTheMessagesAndOpeningOneMarksItRead() {
        signInDemoUser()
        val token = StubBackend.server.currentToken(DEMO_EMAIL)
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.INAPP_MESSAGES)
        val activity = Robolectric.buildActivity(FragmentHolderActivity::class.java, intent).setup().also { holder = it }.get()
        // The inbox must be the only InAppMessagesFragment in the activity.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<InAppMessagesFragment>().single()
        val list = fragment.binding.rvInAppMessages
        // Counts the adapter's items rather than childCount, so rows off screen count too; a
        // missing adapter counts as 0.
        idleUntil("the messages were not listed") { (list.adapter?.itemCount ?: 0) == 3 }
        // Row 0 is built by the adapter, not read from the screen.
        val first = row(list, 0)
        assertEquals("Welcome to the app", first.findViewById<TextView>(R.id.tvTitle).text.toString())

        // The click lands on that freshly bound row, so only listeners set while binding act on
        // it.
        first.performClick()
        idleUntil("the message was not marked read at the backend") {
            // A plain text check on the JSON answer for an unreadCount of 2.
            stubGet("/client-message/unread-count", token).contains("\"unreadCount\":2")
        }
        assertTrue(fragment.childFragmentManager.fragments.any { it is InAppMessagesDialogFragment })
        // Printed to the test output as a summary of what passed.
        println("inbox: 3 messages listed; opening the first leaves 2 unread")
    }

    /** Row [position] as the list's own adapter creates and binds it. */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
        val adapter = list.adapter!!
        // A new holder of the item's view type, bound at the position; it is not attached to the
        // list.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }
}
