/*
 * Runs after a deletion finishes and triggers the fragment's initial-load check, unless the
 * fragment's data set is empty.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.common.download.DeleteCompletable

internal class CallbackDeleteCompletable(
        private val fragment: DownloadFragment
) : DeleteCompletable {
    override fun onComplete() {
        if (fragment.dataSet.isNotEmpty()) {
            fragment.checkIfInitialLoadNeeded()
        }
    }
}
