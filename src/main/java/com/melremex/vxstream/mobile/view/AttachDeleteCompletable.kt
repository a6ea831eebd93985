/*
 * When a delete completes, asks the fragment to check for an initial load, but only if its data
 * set is non-empty.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.common.download.DeleteCompletable

internal class AttachDeleteCompletable(
    private val fragment: DownloadFragment
) : DeleteCompletable {
    override fun onComplete() {
        if (fragment.dataSet.isNotEmpty()) {
            fragment.checkIfInitialLoadNeeded()
        }
    }
}
