/*
 * Matches sync states that are Operations of type 18; any other state or type yields false.
 */
package com.melremex.vxstream.mobile.view.sign.up

import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.SyncState

object SignUpActivityOperationType18 : (SyncState) -> Boolean {

    override fun invoke(p1: SyncState): Boolean = p1 is Operation && p1.type == 18
}
