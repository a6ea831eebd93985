/*
 * Routes a play request either to a one-time sign-up prompt or straight to playback with an
 * interstitial.
 */
package com.melremex.vxstream.mobile.view.detail

import android.os.Bundle
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.isAvod
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import com.melremex.pray.util.resolveActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import org.fs.architecture.mvi.common.Event

private class EpisodeDetailActivitySignUpOrPlay(
        private val activity: EpisodeDetailActivity, private val event: Event
) : () -> Unit {

    override fun invoke() {

        val configEntity = activity.preferenceRepository.configEntity

        // All of these must hold: a config is loaded, isAvod is true, the user is empty, and
        // sign-up has not been asked yet; once the flag is set, later taps play directly.
        if (configEntity != null && configEntity.isAvod() && activity.activeUser.value == User.EMPTY && !activity.preferenceRepository.askedForSignUpWatchNow) {

            // The event is kept on the activity while sign-up is shown.
            activity.pendingEvent = event

            activity.preferenceRepository.askedForSignUpWatchNow = true

            Bundle().let { bundle ->

                bundle.putBoolean("bundle.args.skip.for.now.visibilty", true)

                activity.resolveActivity(SignUpActivity::class.java, bundle)
            }
        } else {
            // The event must be a PlayEpisodeEvent here, or the cast throws.
            activity.playEpisodeWithInterstitial((event as PlayEpisodeEvent).episode)
        }
    }
}
