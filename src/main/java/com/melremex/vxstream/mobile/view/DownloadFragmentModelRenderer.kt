/*
 * Passes each DownloadModel to the fragment's render method, which updates the view.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.model.DownloadModel

class DownloadFragmentModelRenderer(private val receiver: DownloadFragment) : Function1<DownloadModel, Unit> {
    override fun invoke(model: DownloadModel) = receiver.render(model)
}
