package com.melremex.vxstream.mobile.common.download

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat

import com.melremex.vxstream.mobile.common.db.dao.EpisodeDao
import com.melremex.vxstream.mobile.model.db.EpisodeEntity

/**
 * Only the service class and the action go into the intent. No field of the receiver episode is
 * added to it.
 */
fun EpisodeEntity.toServiceIntent(context: Context, action: String): Intent {
    return Intent(context, DownloadService::class.java).apply {
        this.action = action
    }
}//end fun

fun EpisodeEntity.isNotEmpty(): Boolean {
    return this != EpisodeEntity.EMPTY
}//end fun

fun Context.sendService(intent: Intent) {
    try {
        // Any exception from starting the foreground service is logged and not rethrown, so the
        // caller does not learn that the start failed.
        ContextCompat.startForegroundService(this, intent)
    } catch (ignore: Exception) {
        Log.w("sendService", "Failed to start foreground service", ignore)
    }
}//end fun

/**
 * block changes this same entity in place, and the changed entity is then written back through the
 * DAO.
 */
fun EpisodeEntity.update(dao: EpisodeDao, block: (EpisodeEntity) -> Unit) {
    block.invoke(this)
    dao.update(this)
}//end fun
