/*
 * Forwards a Boolean to the activity's invalidateVolume, adding no logic of its own.
 */
package com.melremex.vxstream.mobile.view.detail

private class EpisodeDetailActivityVolumeInvalidator(private val activity: EpisodeDetailActivity) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        activity.invalidateVolume(it)
    }

}
