/*
 * Predicate over sync states in which any state that is not an Operation yields false before its
 * type is checked.
 */
package com.melremex.vxstream.mobile.view

import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.SyncState

object DownloadFragmentIsDownloadOperation : (SyncState) -> Boolean {

    // Only operations of type 1 match.
    override fun invoke(syncState: SyncState) =
        syncState is Operation && syncState.type == 1

}
