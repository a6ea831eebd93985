package com.melremex.vxstream.mobile.view.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.awaitStartedActivity
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J56: a signed-out user pressing play on a members-only title, or my list, is sent to sign up, not to the player; a free episode plays. */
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
}
