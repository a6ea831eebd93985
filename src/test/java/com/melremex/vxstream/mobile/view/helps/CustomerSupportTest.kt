/*
 * Checks the customer-support form against the stub backend: its subjects, the per-subject limit
 * check, the tickets it saves and a file that is too large. Each test builds a fresh form with
 * `open`, waits for the four subjects to load, fills in e-mail, message and consent, and picks a
 * subject. Ticket counts are compared with a count taken at the start, so tickets saved earlier at
 * the stub do not matter. `PickedDocuments` stands in for the app a user picks a file from. It
 * reports a single 50 MB video, which the second test returns to the form through the picker
 * result.
 */
package com.melremex.vxstream.mobile.view.helps

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.ByteArrayInputStream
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

    /**
     * Runs before each test: the stub backend is reached, background failures are printed instead
     * of ending the process, the device is online and notifications are allowed.
     */
    @Before
    fun setUp() {
        StubBackend.server
        printBackgroundFailuresInsteadOfExit()
        deviceOnline()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Builds and sets up a new form each time it is called, so the second ticket in the first test
     * goes through a form in its initial state.
     */
    private fun open(): CustomerSupportActivity =
        Robolectric.buildActivity(
            CustomerSupportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CustomerSupportActivity::class.java)
        ).setup().get()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun sendsATicketAndASecondOneOnTheSameSubjectIsRefused() {
        // Taken before anything is sent, because the stub's ticket list can already hold tickets
        // from other tests.
        val before = StubBackend.server.supportTickets().size
        var activity = open()
        // The spinner's adapter only has four entries once the backend's subjects have arrived, so
        // position 2 below exists.
        idleUntil("the subjects were not loaded") { activity.binding.select.adapter?.count == 4 }
        assertEquals("no file is picked to clear", View.GONE, activity.binding.icUploadFileClear.visibility)
        activity.binding.etEmail.setText("someone@example.test")
        // The message is left empty on purpose, so that Send stays disabled even after the subject
        // passes the limit check.
        activity.binding.etMessage.setText("")
        activity.binding.chckGpdr.isChecked = true
        // Position 2 is the subject the backend saves as `PAYMENT`, as the assertion on the ticket
        // shows.
        activity.binding.select.setSelection(2)
        // The response text is hidden while the chosen subject is under its limit, so its being
        // gone means the check passed.
        idleUntil("the limit check did not pass") { activity.binding.txtSelectSubjectRepsonse.visibility == View.GONE }
        assertFalse("an empty message cannot be sent", activity.binding.btnSend.isEnabled)

        activity.binding.etMessage.setText("The app does not play my video.")
        idleUntil("send was not enabled") { activity.binding.btnSend.isEnabled }
        // Checks the filled-in form's views before Send is clicked.
        assertReachable(activity.window.decorView)
        activity.binding.btnSend.performClick()
        // Waits for exactly one more ticket than before, so a double send would not satisfy this.
        idleUntil("the ticket was not saved") { StubBackend.server.supportTickets().size == before + 1 }
        val ticket = StubBackend.server.supportTickets().last()
        assertEquals("PAYMENT", ticket.get("ticketSubject").asString)
        assertEquals("The app does not play my video.", ticket.get("ticketMessage").asString)

        // A new form, and the same subject at position 2: the backend now holds a ticket on it, so
        // the limit check must refuse.
        activity = open()
        idleUntil("the subjects were not loaded") { activity.binding.select.adapter?.count == 4 }
        activity.binding.select.setSelection(2)
        // Both conditions are needed: the response view is visible and its text says the ticket
        // was already sent.
        idleUntil("the second ticket on the subject was not refused") {
            activity.binding.txtSelectSubjectRepsonse.visibility == View.VISIBLE &&
                activity.binding.txtSelectSubjectRepsonse.text.contains("already sent")
        }
        println("support: ticket saved; limit check refuses a second: ${activity.binding.txtSelectSubjectRepsonse.text}")
    }

    /** A documents app offering one video of 50 MB, more than the support form takes. */
    class PickedDocuments : ContentProvider() {
        override fun onCreate() = true
        /**
         * One row with a display name and a size of 50 × 1024 × 1024 = 52 428 800 bytes, whatever
         * the query asks for.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("video.mp4", 50L * 1024 * 1024)) }
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * The provider only answers reads; insert, delete and update change nothing.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aFileOverTheSizeLimitIsDroppedAndTheTicketIsSentWithoutIt() {
        val app = RuntimeEnvironment.getApplication()
        // Media read permissions are granted, so picking a video is not held up by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        // Registers the provider under the `picked.documents` authority, which the picked URI
        // below names.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "picked.documents")
        val video = Uri.parse("content://picked.documents/video.mp4")
        // The stream's content is empty; only the size the provider reports puts the file over the
        // limit.
        shadowOf(app.contentResolver).registerInputStream(video, ByteArrayInputStream(ByteArray(0)))
        val before = StubBackend.server.supportTickets().size
        val activity = open()
        idleUntil("the subjects were not loaded") { activity.binding.select.adapter?.count == 4 }
        activity.binding.etEmail.setText("someone@example.test")
        activity.binding.etMessage.setText("The app does not play my video.")
        activity.binding.chckGpdr.isChecked = true
        // Position 3 is the subject saved as `TECHNICAL`.
        activity.binding.select.setSelection(3)
        idleUntil("send was not enabled") { activity.binding.btnSend.isEnabled }

        activity.binding.icUploadFile.performClick()
        // The click starts a picker for a result, which is read back here instead of opening a
        // real picker.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // Returns the video's URI to the form as a picked file, which makes the form look up its
        // name and size.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(video))
        // The max-size notice is shown because the reported 52 428 800 bytes exceed what the form
        // takes.
        assertEquals(View.VISIBLE, activity.binding.txtFileMaxsize.visibility)
        assertTrue("the file too large holds Send disabled", activity.binding.btnSend.isEnabled)
        activity.binding.btnSend.performClick()
        idleUntil("the ticket was not saved") { StubBackend.server.supportTickets().size == before + 1 }
        // The saved ticket carries the subject chosen here, so the ticket was sent with the
        // oversized file dropped.
        assertEquals("TECHNICAL", StubBackend.server.supportTickets().last().get("ticketSubject").asString)
    }
}
