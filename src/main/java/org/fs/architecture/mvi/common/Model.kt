/*
 * Base model that pairs a SyncState with screen data of type T.
 */
package org.fs.architecture.mvi.common

abstract class Model<T>(open val state: SyncState, open val data: T)
