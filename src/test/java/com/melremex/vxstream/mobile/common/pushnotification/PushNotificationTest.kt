/*
 * Drives MyFirebaseMessagingService directly with RemoteMessage bundles and reads back what the
 * shadow NotificationManager holds. The content intent is taken out of the shown notification and
 * used to start the dashboard, and the next started activity shows where the tap leads. setUp must
 * run before any service is built: the stub backend, the uncaught-exception handler and the
 * notification permission are all in place first.
 */
package com.melremex.vxstream.mobile.common.pushnotification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.printBackgroundFailuresInsteadOfExit
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A push the service receives is shown as a notification, which opens the message it links to. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /**
     * Kept so tearDown can destroy it; a dashboard left running would keep listening on the
     * app-wide navigation channel.
     */
    private var dashboard: ActivityController<SuperAppDashboardActivity>? = null

    @Before
    fun setUp() {
        // Read for its side effect, so the stub backend exists before any push refers to it.
        StubBackend.server
        printBackgroundFailuresInsteadOfExit()
        // Without this permission a notification could not be posted on newer Android versions,
        // and getNotification(0) would find nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        dashboard?.pause()?.stop()?.destroy()
    }

    @Test
    fun aPushIsShownAndOpensTheMessageItLinks() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // a notification message as FCM delivers it: notification fields and the data the sender added
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "A new message")
            putString("gcm.n.body", "Your plan renews tomorrow")
            putString("url", "https://app.example.test/messages?id=42")
        }))

        val app = RuntimeEnvironment.getApplication()
        // Read straight after onMessageReceived with no idling, so this push, which has no image,
        // is posted synchronously. The notification is looked up by id 0.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("A new message", shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent wrapped inside the notification's PendingIntent, which is what
        // a tap would send.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SuperAppDashboardActivity::class.java.name, open.component?.className)

        dashboard = Robolectric.buildActivity(SuperAppDashboardActivity::class.java, open).setup()
        // The dashboard forwards the link: the next activity it starts is the message holder, with
        // id 42 taken from the push's url.
        val message = awaitStartedActivity()
        assertEquals(FragmentHolderActivity::class.java.name, message.component?.className)
        assertEquals("42", message.getStringExtra("bundle.args.message.link"))
        assertEquals(FragmentHolderType.INAPP_MESSAGES, message.getSerializableExtra("bundle.args.fragment.type"))
    }

    @Test
    fun theSecondPushOpensItsOwnMessage() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Both pushes go through the same service. The notification read afterwards under id 0
        // must lead to 43, so the second push's own link is the one that is opened.
        for (id in listOf("42", "43")) service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Message $id")
            putString("url", "https://app.example.test/messages?id=$id")
        }))

        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).getNotification(0)
        dashboard = Robolectric.buildActivity(SuperAppDashboardActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        assertEquals("43", awaitStartedActivity().getStringExtra("bundle.args.message.link"))
    }

    /** A push whose picture can't be loaded is still shown, without the picture. */
    @Test
    fun aPushWhoseImageFailsToLoadIsShownWithoutIt() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "A new message")
            // This path does not exist on the stub backend, so loading the picture fails.
            putString("gcm.n.image", StubBackend.server.baseUrl() + "stub/no-such-image.png")
        }))

        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // The notification appears only once the picture load has failed, so the test waits
        // instead of reading it at once.
        idleUntil("the push is shown") { notifications.allNotifications.isNotEmpty() }
        assertEquals("A new message", notifications.getNotification(0).extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun aPushWithoutANotificationShowsNothing() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // This push carries only data and no notification fields, so nothing may be posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("url", "https://app.example.test/messages?id=42") }))

        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
