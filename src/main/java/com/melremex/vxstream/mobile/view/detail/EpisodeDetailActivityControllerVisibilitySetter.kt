/*
 * Passes a Boolean straight to the activity's setControllerVisibility, adding no logic of its own.
 */
package com.melremex.vxstream.mobile.view.detail

private class EpisodeDetailActivityControllerVisibilitySetter(private val activity: EpisodeDetailActivity) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        activity.setControllerVisibility(it)
    }

}
