/*
 * Contract for obtaining an android.os.Message and sending it, reporting success as a Boolean.
 */
package com.melremex.vxstream.mobile.common.download

import android.os.Message

interface ServiceMessageManager {
    fun obtainMessage(): Message
    fun sendMessage(msg: Message): Boolean

}//end interface
