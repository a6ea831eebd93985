package com.melremex.vxstream.mobile.view.setting.notification

import android.content.Intent
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.signInAsDemo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J40: the notification list shows the backend's notifications for the signed-in profile, newest first. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    @Test
    fun listsTheProfilesNotifications() {
        signInAsDemo()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java)).setup().get()
        idleUntil("the notifications are listed") { activity.dataSet.isNotEmpty() }
        assertEquals(listOf("New season: Desert Stars", "Now streaming: The Star Garden", "Harbour Lights is in Movies"),
            activity.dataSet.map { it.title })
        assertEquals(10221L, activity.dataSet[0].video?.id)
    }
}
