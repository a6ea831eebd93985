/*
 * Builds a confirm-style bottom bar with a title, a message, and positive and negative buttons,
 * and keeps every live bar in one shared list so all of them can be dismissed together. make
 * inflates the info layout, labels, disables or hides the buttons, registers the bar, and attaches
 * a dismissal callback that unregisters it. setTitle and setMessage fill the text views.
 * setCallback points both buttons at one listener that unregisters and dismisses the bar before
 * reporting which button was tapped. Each setter returns the bar for chaining.
 */
package com.melremex.pray.widget.snackbar

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melremex.pray.R
import com.melremex.pray.util.closestParent
import com.melremex.pray.widget.InfoSnackbarLayout
import com.melremex.vxstream.common.usecase.toLocalized
import org.fs.architecture.mvi.util.inflate

class InfoSnackbar(parent: ViewGroup, content: InfoSnackbarLayout) :
    BaseTransientBottomBar<InfoSnackbar>(parent, content, content) {
    companion object {

        @JvmStatic
        fun clearSnackbars() {
            // Dismisses each tracked bar, then empties the list, so the later onDismissed removals
            // for these bars find nothing left to remove.
            snackbars.forEach {
                it.dismiss()
            }
            snackbars.clear()
        }

        /**
         * Shared by every InfoSnackbar. make adds each new bar; clearSnackbars, a button tap or
         * any dismissal removes it.
         */
        private val snackbars: ArrayList<InfoSnackbar> by lazy {
            ArrayList<InfoSnackbar>()
        }

        /**
         * The button titles default to the localized forms of "ok" and "cancel". Passing an empty
         * string disables that button instead of relabeling it.
         */
        @JvmStatic
        fun make(
            view: View,
            positiveTitleRes: String = "ok".toLocalized(),
            negativeTitleRes: String = "cancel".toLocalized(),
            isNoChoose: Boolean = false
        ): InfoSnackbar {
            val parent = view.closestParent() ?: throw IllegalArgumentException("there is not suitable parent for now.")

            val customView = parent.inflate(R.layout.view_info_snackbar_item, false) as? InfoSnackbarLayout
                ?: throw IllegalArgumentException("customView is not InfoSnackbarLayout")

            // For example, make(view, "", "") leaves both buttons disabled and showing whatever
            // text the layout gives them.
            if (positiveTitleRes.isNotEmpty()) {
                customView.findViewById<Button>(R.id.viewPositiveButton).text = positiveTitleRes
            } else {
                customView.findViewById<Button>(R.id.viewPositiveButton).isEnabled = false
            }

            if (negativeTitleRes.isNotEmpty()) {
                customView.findViewById<Button>(R.id.viewNegativeButton).text = negativeTitleRes
            } else {
                customView.findViewById<Button>(R.id.viewNegativeButton).isEnabled = false
            }

            // GONE removes the negative button from the layout whatever its title was, so only the
            // positive button stays visible.
            if (isNoChoose) {
                customView.findViewById<Button>(R.id.viewNegativeButton).visibility = View.GONE
            }

            val snackbar = InfoSnackbar(parent, customView)
            // The bar can be removed from the list by clearSnackbars, by a button tap or by this
            // dismissal callback. A repeated removal of a bar that is already gone does nothing.
            snackbars.add(snackbar)
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<InfoSnackbar>() {
                override fun onDismissed(transientBottomBar: InfoSnackbar?, event: Int) {
                    snackbars.remove(snackbar)
                }
            })
            return snackbar
        }
    }

    private val viewTextTitle: TextView by lazy { view.findViewById(R.id.viewTextTitle) }
    private val viewTextMessage: TextView by lazy { view.findViewById(R.id.viewTextMessage) }
    private val viewPositiveButton: Button by lazy { view.findViewById(R.id.viewPositiveButton) }
    private val viewNegativeButton: Button by lazy { view.findViewById(R.id.viewNegativeButton) }

    init {
        val colorMidnight = ResourcesCompat.getColor(context.resources, R.color.midnight, context.theme)
        val backgroundDrawable = ColorDrawable(colorMidnight)
        view?.background = backgroundDrawable
        view?.setPadding(0, 0, 0, 0)
    }

    fun setTitle(title: CharSequence): InfoSnackbar {
        viewTextTitle.text = title
        return this
    }

    fun setMessage(message: CharSequence): InfoSnackbar {
        viewTextMessage.text = message
        return this
    }

    /**
     * Both buttons share one listener. Calling setCallback again replaces the earlier listener on
     * both of them.
     */
    fun setCallback(callback: (position: Int) -> Unit): InfoSnackbar {

        // 1 for the positive button, 2 for the negative button, -1 otherwise
        val viewCallback: (View) -> Unit = { view ->
            val callbackPosition = when (view) {
                viewPositiveButton -> 1
                viewNegativeButton -> 2
                else -> -1
            }

            snackbars.remove(this)
            dismiss()

            callback(callbackPosition)
        }

        viewNegativeButton.setOnClickListener(viewCallback)
        viewPositiveButton.setOnClickListener(viewCallback)

        return this
    }
}
