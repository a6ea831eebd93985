package com.melremex.vxstream.mobile.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object UtilsHelper {

    /**
     * Starts activity with the bundle as its extras. From a context that is not an Activity (a
     * service, the application) the activity starts in a new task; with clearTask the current task
     * is cleared and the activity becomes its root.
     */
    fun <T> startActivity(context: Context, activity: Class<T>, bundle: Bundle?, clearTask: Boolean) {
        val intent = Intent(context, activity)
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
