/*
 * Controls syncing: continuous start and stop, one-off runs and DAO updates.
 */
package com.melremex.vxstream.mobile.common.download

interface DownloadSyncManager {
    fun startToSync()
    fun stopToSync()
    fun updateDao()
    fun startToSyncOneTime()
}
