/*
 * Keeps only sync states that are Operation instances with type 3 or 4 and rejects all others.
 */
package com.melremex.vxstream.mobile.view.detail

import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.SyncState

private object EpisodeDetailActivitySyncOperationFilter : (SyncState) -> Boolean {

    override fun invoke(state: SyncState) = state is Operation && (state.type == 3 || state.type == 4)
}
