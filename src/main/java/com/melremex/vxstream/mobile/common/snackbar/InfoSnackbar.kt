/*
 * Builds a dark bottom bar with a title, a message and positive and negative buttons, and tracks
 * each bar it builds in a shared list. make sets the button labels, or disables or hides buttons,
 * then registers the bar and adds a dismissal callback that drops it from the list. setCallback
 * wires both buttons so that a click removes the bar, dismisses it and reports which button was
 * pressed. clearSnackbars dismisses and forgets all tracked bars at once.
 */
package com.melremex.vxstream.mobile.common.snackbar

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melremex.vxstream.mobile.R
import com.melremex.pray.util.closestParent
import com.melremex.vxstream.mobile.widget.InfoSnackbarLayout
import org.fs.architecture.mvi.util.inflate

class InfoSnackbar(parent: ViewGroup, content: InfoSnackbarLayout) :
    BaseTransientBottomBar<InfoSnackbar>(parent, content, content) {
    init {
        ResourcesCompat.getColor(
            context.resources,
            R.color.dark,
            context.theme
        ).also {
            val colorDrawable = ColorDrawable(it)
            view?.background = colorDrawable
        }
        view?.setPadding(0, 0, 0, 0)
    }

    private val viewTextTitle by lazy { view.findViewById<TextView>(R.id.viewTextTitle) }
    private val viewTextMessage by lazy { view.findViewById<TextView>(R.id.viewTextMessage) }
    private val viewPositiveButton by lazy { view.findViewById<Button>(R.id.viewPositiveButton) }
    private val viewNegativeButton by lazy { view.findViewById<Button>(R.id.viewNegativeButton) }

    fun setTitle(title: CharSequence): InfoSnackbar {
        viewTextTitle.text = title
        return this
    }

    fun setMessage(message: CharSequence): InfoSnackbar {
        viewTextMessage.text = message
        return this
    }

    /**
     * Replaces any click listeners already on the buttons, so calling it again leaves only the
     * latest callback active.
     */
    fun setCallback(callback: (Int) -> Unit): InfoSnackbar {
        fun viewCallback(view: View) {
            // 1 = positive, 2 = negative, -1 = any other view
            val dialogType = when (view) {
                viewPositiveButton -> 1
                viewNegativeButton -> 2
                else -> -1
            }
            // The dismissal callback added in make also removes the bar, and removing a bar that
            // is already gone from the list does nothing.
            snackbars.remove(this)
            dismiss()
            // Runs after the bar has left the list, so a clearSnackbars call made inside the
            // callback will not dismiss this bar again.
            callback.invoke(dialogType)
        }
        viewNegativeButton.setOnClickListener { viewCallback(it) }
        viewPositiveButton.setOnClickListener { viewCallback(it) }
        return this
    }

    companion object {
        /**
         * Holds every bar built by make until a button click, any dismissal or clearSnackbars
         * removes it.
         */
        private val snackbars by lazy { arrayListOf<InfoSnackbar>() }

        @JvmStatic
        fun make(
            view: View,
            @StringRes
            positiveTitleRes: Int = android.R.string.ok,
            @StringRes
            negativeTitleRes: Int = android.R.string.cancel,
            isNoChoose: Boolean = false
        ): InfoSnackbar {
            val parent = view.closestParent() ?: throw IllegalArgumentException(
                "there is not suitable parent for now."
            )
            val customView =
                parent.inflate(R.layout.view_info_snackbar_item)
            require(customView is InfoSnackbarLayout) {
                "customView is not InfoSnackbarLayout"
            }
            // A resource id of 0 keeps the layout's own button text but disables the button. For
            // example, make(view, positiveTitleRes = 0) leaves a positive button that cannot be
            // clicked.
            if (positiveTitleRes != 0) customView.findViewById<Button>(R.id.viewPositiveButton)
                .setText(positiveTitleRes)
            else customView.findViewById<Button>(R.id.viewPositiveButton).isEnabled = false
            if (negativeTitleRes != 0) customView.findViewById<Button>(R.id.viewNegativeButton)
                .setText(negativeTitleRes)
            else customView.findViewById<Button>(R.id.viewNegativeButton).isEnabled = false
            // Hiding is separate from disabling: with isNoChoose set, the negative button is gone
            // even when it has a valid title.
            if (isNoChoose) customView.findViewById<Button>(R.id.viewNegativeButton).isVisible =
                false
            return InfoSnackbar(parent, customView).also {
                snackbars.add(it)
                // Stops the list from holding bars that were dismissed by timeout, swipe or any
                // other dismiss call.
                it.addCallback(object : BaseTransientBottomBar.BaseCallback<InfoSnackbar>() {
                    override fun onDismissed(transientBottomBar: InfoSnackbar?, event: Int) {
                        snackbars.remove(it)
                    }
                })
            }
        }

        @JvmStatic
        fun clearSnackbars() {
            snackbars.forEach { it.dismiss() }
            // Empties the list directly rather than waiting for each dismissal callback to remove
            // its bar.
            snackbars.clear()
        }
    }
}
