package org.fs.architecture.mvi.common

/**
 * Where a model stands: at rest, running an operation, or after a failed one.
 */
sealed class SyncState

object Idle : SyncState()

/**
 * type tells the operations of one screen apart; initialState is true only on the reducer that
 * starts the operation.
 */
data class Operation(val type: Int, val initialState: Boolean = false) : SyncState()

data class Failure(val error: Throwable) : SyncState()
