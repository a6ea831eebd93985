/*
 * Shows a long-duration toast with a custom success or error layout. Each function inflates its
 * layout, writes the message into viewTextMessage and makes viewClose cancel the toast; the two
 * functions differ only in the layout they inflate.
 */
@file:JvmName("UtilsKt")

package com.melremex.vxstream.mobile.mvvm.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.melremex.vxstream.mobile.R

fun Context.showSuccessToast(message: String, parent: ViewGroup? = null) {
    // The toast is created first, with empty text, so that the close listener below can capture it
    // and its custom view can be set afterwards.
    val toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
    // parent only supplies layout params here, because attachToRoot is false.
    val toastLayout = (this.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater).inflate(R.layout.snackbar_layout_success, parent, false)
    // With the ?. calls, a layout that lacks viewTextMessage or viewClose skips that step instead
    // of throwing.
    toastLayout?.findViewById<TextView?>(
        R.id.viewTextMessage
    )?.apply {
        this.text = message
    }

    toastLayout?.findViewById<ImageView?>(
        R.id.viewClose
    )?.apply {
        this.setOnClickListener {
            toast.cancel()
        }
    }

    toast.apply {
        // The custom view replaces the toast's default text view.
        this.view = toastLayout
    }.show()
}

fun Context.showErrorToast(message: String, parent: ViewGroup? = null) {
    val toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
    val toastLayout = (this.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater).inflate(R.layout.snackbar_layout_error, parent, false)
    toastLayout?.findViewById<TextView?>(
        R.id.viewTextMessage
    )?.apply {
        this.text = message
    }

    toastLayout?.findViewById<ImageView?>(
        R.id.viewClose
    )?.apply {
        this.setOnClickListener {
            toast.cancel()
        }
    }

    toast.apply {
        this.view = toastLayout
    }.show()
}
