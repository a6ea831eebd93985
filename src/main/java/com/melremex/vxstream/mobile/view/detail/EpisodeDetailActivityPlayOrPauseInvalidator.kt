/*
 * Forwards a Boolean to the activity's invalidatePlayOrPause, adding no logic of its own.
 */
package com.melremex.vxstream.mobile.view.detail

private class EpisodeDetailActivityPlayOrPauseInvalidator(private val activity: EpisodeDetailActivity) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        activity.invalidatePlayOrPause(it)
    }

}
