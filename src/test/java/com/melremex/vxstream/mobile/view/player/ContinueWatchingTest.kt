/*
 * Plays episode 10112 for a signed-in profile and checks that the stub backend stores its
 * progress. setUp hands RxJava's computation scheduler to a TestScheduler and tearDown restores
 * it, so the player's periodic report fires only when the test advances that scheduler, while
 * playback itself is moved on by runClockUntil.
 */
package com.melremex.vxstream.mobile.view.player

import android.content.Intent
import androidx.core.os.bundleOf
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.appPreferences
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.stubCall
import com.melremex.vxstream.mobile.view.onlineDevice
import com.melremex.vxstream.mobile.view.runClockUntil
import com.melremex.vxstream.mobile.view.signInAsDemo
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** While an episode plays, the player's timer reports where the profile is, and the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
class ContinueWatchingTest {

    /** The app's timers (RxJava's computation scheduler), moved on by the test. */
    private val timers = TestScheduler()

    @Before
    fun setUp() {
        StubBackend.server
        onlineDevice()
        signInAsDemo()
        // Set before the activity is built, so timers the player creates on the computation
        // scheduler run on the test's clock.
        RxJavaPlugins.setComputationSchedulerHandler { timers }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun theTimerSavesTheProgressForTheProfile() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtras(bundleOf("bundle.args.episode.id" to 10112L))
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val profileId = appPreferences().selectedProfile!!.profileId
        // lastSec is read from the backend's video record for this profile and is null until a
        // report is stored.
        val saved = { stubCall("GET", "video/findById?videoId=10112&profileId=$profileId").getAsJsonObject("data").get("lastSec")?.asLong }

        runClockUntil("the episode plays") { activity.playerView?.player?.isPlaying() == true }
        // getCurrentTime is in milliseconds, so 40_000 is 40 s.
        runClockUntil("40 s of it are played") { activity.playerView!!.player!!.getCurrentTime() >= 40_000 }
        idleUntil("the timer reports 40 s") {
            // Each poll moves the timers 30 s on, so the report runs again until the stored
            // lastSec reaches 40 or more.
            timers.advanceTimeBy(30, TimeUnit.SECONDS)
            (saved() ?: 0) >= 40
        }
    }
}
