/*
 * Contract for obtaining a Message and queueing it for handling.
 */
package com.melremex.vxstream.mobile.common.download

import android.os.Message

interface DownloadHelperMessageManager {
    fun obtainMessage(): Message
    fun sendMessage(msg: Message): Boolean
}
