/*
 * Holds one download notification's state: id, last notify time and its remote views. EMPTY has
 * every field null; data-class equality makes any all-null Payload equal it.
 */
package com.melremex.vxstream.mobile.common.download

import android.app.Notification
import android.widget.RemoteViews

data class Payload(
    val id: Int? = null,
    val lastTimeNotified: Long? = null,
    val expandedRemoteViews: RemoteViews? = null,
    val collapsedRemoteViews: RemoteViews? = null,
    val notification: Notification? = null
) {

    companion object {
        val EMPTY = Payload(
            id = null,
            lastTimeNotified = null,
            expandedRemoteViews = null,
            collapsedRemoteViews = null,
            notification = null
        )
    }//end object

}//end data
