/*
 * Builds a custom bottom bar that shows an error title and message on a solid midnight background.
 * Callers go through make, which finds a parent for the given view and inflates the error layout
 * into it. That layout is passed to the base class as both the content view and its content-view
 * callback. setTitle and setMessage then fill the two text views and return the same bar so calls
 * can be chained.
 */
package com.melremex.pray.widget.snackbar

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melremex.pray.R
import com.melremex.pray.util.closestParent
import com.melremex.pray.widget.ErrorSnackbarLayout
import org.fs.architecture.mvi.util.inflate

class ErrorSnackbar(parent: ViewGroup, content: ErrorSnackbarLayout) :
    BaseTransientBottomBar<ErrorSnackbar>(parent, content, content) {
    companion object {
        @JvmStatic
        fun make(view: View): ErrorSnackbar {
            // If closestParent yields null, make throws IllegalArgumentException instead of
            // building a bar without a parent.
            val parent = view.closestParent() ?: throw IllegalArgumentException("there is not suitable parent for now.")

            // The inflated root must be an ErrorSnackbarLayout, because the constructor needs it
            // in both roles; any other type throws.
            val content = parent.inflate(R.layout.view_error_snackbar_item, false) as? ErrorSnackbarLayout
                ?: throw IllegalArgumentException("customView is not ErrorSnackbarLayout")

            return ErrorSnackbar(parent, content)
        }
    }

    /**
     * These are looked up on first use from the bar's root view, so nothing is searched until
     * setTitle or setMessage runs.
     */
    private val viewTextTitle: TextView by lazy { view.findViewById(R.id.viewTextTitle) }
    private val viewTextMessage: TextView by lazy { view.findViewById(R.id.viewTextMessage) }

    /**
     * Replaces the bar's default background with the theme's midnight color and removes its
     * padding.
     */
    init {
        val colorMidnight = ResourcesCompat.getColor(context.resources, R.color.midnight, context.theme)
        val backgroundDrawable = ColorDrawable(colorMidnight)
        view?.background = backgroundDrawable
        view?.setPadding(0, 0, 0, 0)
    }

    fun setTitle(title: CharSequence): ErrorSnackbar {
        viewTextTitle.text = title
        return this
    }

    fun setMessage(message: CharSequence): ErrorSnackbar {
        viewTextMessage.text = message
        return this
    }
}
