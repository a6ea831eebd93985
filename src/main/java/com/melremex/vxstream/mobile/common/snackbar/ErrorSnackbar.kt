/*
 * Builds a bottom bar that shows an error title and message on a black background. The companion's
 * make finds a parent view group, inflates the error layout from it and wraps that layout in the
 * bar. setTitle and setMessage then fill the two text views and return the same bar, so calls can
 * be chained before show.
 */
package com.melremex.vxstream.mobile.common.snackbar

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melremex.vxstream.mobile.R
import com.melremex.pray.util.closestParent
import com.melremex.vxstream.mobile.widget.ErrorSnackbarLayout
import org.fs.architecture.mvi.util.inflate

/**
 * The inflated layout is passed both as the bar's content and as its content view callback, so it
 * must fill both roles.
 */
class ErrorSnackbar(parent: ViewGroup, content: ErrorSnackbarLayout) :
    BaseTransientBottomBar<ErrorSnackbar>(parent, content, content) {
    init {
        ResourcesCompat.getColor(
            context.resources,
            R.color.black,
            context.theme
        ).also {
            val colorDrawable = ColorDrawable(it)
            view?.background = colorDrawable
        }
        // Clears the root view's padding so that only the inflated layout's own spacing applies.
        view?.setPadding(0, 0, 0, 0)
    }

    private val viewTextTitle by lazy { view.findViewById<TextView>(R.id.viewTextTitle) }
    private val viewTextMessage by lazy { view.findViewById<TextView>(R.id.viewTextMessage) }
    fun setTitle(title: CharSequence): ErrorSnackbar {
        viewTextTitle.text = title
        return this
    }

    fun setMessage(message: CharSequence): ErrorSnackbar {
        viewTextMessage.text = message
        return this
    }

    companion object {
        @JvmStatic
        fun make(view: View): ErrorSnackbar {
            // Both this and the type check below throw IllegalArgumentException, so callers get
            // one exception type for a missing parent or a wrong layout.
            val parent = view.closestParent() ?: throw IllegalArgumentException(
                "there is not suitable parent for now."
            )
            val customView =
                parent.inflate(R.layout.view_error_snackbar_item)
            require(customView is ErrorSnackbarLayout) {
                "customView is not ErrorSnackbarLayout"
            }
            return ErrorSnackbar(parent, customView)
        }
    }
}
