package com.melremex.vxstream.mobile.mvvm.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.usecase.toLocalized

/**
 * Starts newIntent with the bundle as its extras.
 */
fun Activity.resolveActivity(newIntent: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, newIntent)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

/**
 * Starts componentName as the only activity of a new task, clearing the current one.
 */
fun Fragment.resolveActivityClearAllTasks(componentName: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(requireContext(), componentName)
    bundle?.let { intent.putExtras(it) }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Shows an InfoSnackbar with ok/cancel on the fragment's view; the chosen button goes to
 * onButtonClickAction.
 */
fun Fragment.showInfo(title: CharSequence, message: CharSequence, onButtonClickAction: ((Int) -> Unit)? = null) {
    val view = this.view ?: throw IllegalArgumentException("view is gone")
    InfoSnackbar.make(view, "ok".toLocalized(), "general_cancel".toLocalized(), false)
        .setTitle(title)
        .setMessage(message)
        .setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
        .setCallback {
            onButtonClickAction?.invoke(it)
        }
        .show()
}
