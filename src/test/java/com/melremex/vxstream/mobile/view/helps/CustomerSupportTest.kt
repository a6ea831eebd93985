package com.melremex.vxstream.mobile.view.helps

import android.Manifest
import android.content.Intent
import android.view.View
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.mvvm.printBackgroundFailuresInsteadOfExit
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Contacting customer support: subjects from the backend, its limit check, the ticket it keeps. */
@RunWith(RobolectricTestRunner::class)
class CustomerSupportTest {

    @Before
    fun setUp() {
        StubBackend.server
        printBackgroundFailuresInsteadOfExit()
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun open(): CustomerSupportActivity =
        Robolectric.buildActivity(
            CustomerSupportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CustomerSupportActivity::class.java)
        ).setup().get()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun sendsATicketAndASecondOneOnTheSameSubjectIsRefused() {
        val before = StubBackend.server.supportTickets().size
        var activity = open()
        idleUntil("the subjects were not loaded") { activity.binding.select.adapter?.count == 4 }
        assertEquals("no file is picked to clear", View.GONE, activity.binding.icUploadFileClear.visibility)
        activity.binding.etEmail.setText("someone@example.test")
        activity.binding.etMessage.setText("")
        activity.binding.chckGpdr.isChecked = true
        activity.binding.select.setSelection(2)
        idleUntil("the limit check did not pass") { activity.binding.txtSelectSubjectRepsonse.visibility == View.GONE }
        assertFalse("an empty message cannot be sent", activity.binding.btnSend.isEnabled)

        activity.binding.etMessage.setText("The app does not play my video.")
        idleUntil("send was not enabled") { activity.binding.btnSend.isEnabled }
        assertReachable(activity.window.decorView)
        activity.binding.btnSend.performClick()
        idleUntil("the ticket was not saved") { StubBackend.server.supportTickets().size == before + 1 }
        val ticket = StubBackend.server.supportTickets().last()
        assertEquals("PAYMENT", ticket.get("ticketSubject").asString)
        assertEquals("The app does not play my video.", ticket.get("ticketMessage").asString)

        activity = open()
        idleUntil("the subjects were not loaded") { activity.binding.select.adapter?.count == 4 }
        activity.binding.select.setSelection(2)
        idleUntil("the second ticket on the subject was not refused") {
            activity.binding.txtSelectSubjectRepsonse.visibility == View.VISIBLE &&
                activity.binding.txtSelectSubjectRepsonse.text.contains("already sent")
        }
        println("support: ticket saved; limit check refuses a second: ${activity.binding.txtSelectSubjectRepsonse.text}")
    }
}
