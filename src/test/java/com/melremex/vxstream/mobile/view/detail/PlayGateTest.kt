package com.melremex.vxstream.mobile.view.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.PASSWORD
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.signInNewAccount
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.runClockUntil
import com.melremex.vxstream.mobile.view.sign.activationCode
import com.melremex.vxstream.mobile.view.sign.activationStatus
import com.melremex.vxstream.mobile.view.sign.shows
import com.melremex.vxstream.mobile.view.signInAsDemo
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A signed-out user pressing play on a members-only title, or my list, is sent to sign up, not to the player; a free
 * episode plays. A plan-only title asks a user without a plan to subscribe; too many devices get the device-limit error.
 */
@RunWith(RobolectricTestRunner::class)
class PlayGateTest {

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
    }

    /** The series spot of a title's page, once loaded. */
    private fun openSeries(seriesId: Long): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), EpisodeDetailActivity::class.java)
            .putExtras(Bundle().apply { putLong("bundle.args.content.detail.id", seriesId) })
        val activity = Robolectric.buildActivity(EpisodeDetailActivity::class.java, intent).setup().get()
        val spot = activity.findViewById<View>(R.id.spot_series)
        idleUntil("the title is loaded") { spot.findViewById<TextView>(R.id.viewTextDescriptionEpisode).text.isNotEmpty() }
        return spot
    }

    @Test
    fun aSignedOutUserIsSentToSignUp() {
        val membersOnly = openSeries(102)
        membersOnly.findViewById<View>(R.id.viewButtonPlay).performClick()
        assertEquals(SignUpActivity::class.java.name, awaitStartedActivity().component?.className)

        membersOnly.findViewById<View>(R.id.viewButtonMyList).performClick()
        assertEquals(SignUpActivity::class.java.name, awaitStartedActivity().component?.className)

        openSeries(101).findViewById<View>(R.id.viewButtonPlay).performClick() // its first episode is free to watch
        val player = awaitStartedActivity()
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        assertEquals(10111L, player.getLongExtra("bundle.args.episode.id", -1))
    }

    /** A title that needs a plan, for an account with none (billing stays unpaid): the player says to subscribe. */
    @Test
    fun aPlanOnlyTitleAsksForASubscription() {
        signInAsDemo()
        openSeries(104).findViewById<View>(R.id.viewButtonPlay).performClick()
        val player = Robolectric.buildActivity(PlayerActivity::class.java, awaitStartedActivity()).setup().get()
        runClockUntil("the subscription warning is shown") { player.shows("Subscribe to a plan to watch this title") }
    }

    /** An account signed in on more devices than its limit (a TV joined by code after the phones) is told so on play. */
    @Test
    fun anAccountOnMoreDevicesThanItsLimitGetsTheDeviceLimitError() {
        val email = signInNewAccount()
        val limit = stubCall("GET", "device/list").getAsJsonObject("data")["maxDeviceCount"].asInt
        for (i in 2..limit) stubCall("POST", "v4/login", """{"email":"$email","password":"$PASSWORD"}""", deviceId = "phone-$i")
        val code = activationCode("tv-$email")
        stubCall("POST", "public/otp-login/validate", """{"activationCode":"$code"}""")
        assertEquals(200, activationStatus("tv-$email", code))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(LandingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        awaitStartedActivity() // the app's start has chosen the account's profile

        val spot = openSeries(101)
        spot.findViewById<View>(R.id.viewButtonPlay).performClick()
        idleUntil("the device-limit error is shown") { (spot.context as Activity).shows("You are signed in on more devices than your account allows") }
    }
}
