/*
 * Calls preparePreviewContainer with false and then clears the activity's callbacks, in that
 * order.
 */
package com.melremex.vxstream.mobile.view.detail

private class EpisodeDetailActivityResetPreview(private val activity: EpisodeDetailActivity): () -> Unit {

    override fun invoke() {
        activity.preparePreviewContainer(false)
        activity.clearCallbacks()
    }
}
