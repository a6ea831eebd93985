package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.AddOrRemoveMyListEvent
import io.reactivex.Observable

/**
 * My-list toggle: an icon (state_drawable, selected while the series is in the list) or, while a
 * change is on its way, a progress, and a text that follows the state (selected_text /
 * not_selected_text). A state_layout, when given, is inflated in place of the default icon.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val viewState: View
    private val viewProgress = ProgressBar(context)
    private val viewText = TextView(context)

    private var selectedText: String? = null
    private var notSelectedText: String? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val array = context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
        val layoutId = array.getResourceId(R.styleable.StateLayout_state_layout, -1)
        viewState = if (layoutId != -1) {
            LayoutInflater.from(context).inflate(layoutId, this, false)
        } else {
            ImageView(context).apply {
                val drawableId = array.getResourceId(R.styleable.StateLayout_state_drawable, -1)
                if (drawableId != -1) setImageResource(drawableId)
            }
        }
        val styleId = array.getResourceId(R.styleable.StateLayout_state_textAppearance, -1)
        if (styleId != -1) TextViewCompat.setTextAppearance(viewText, styleId)
        selectedText = array.getString(R.styleable.StateLayout_selected_text)
        notSelectedText = array.getString(R.styleable.StateLayout_not_selected_text)
        // The TypedArray must be recycled after the last read.
        array.recycle()

        viewProgress.isIndeterminate = true
        viewProgress.visibility = View.GONE
        addView(viewState)
        addView(viewProgress, viewState.layoutParams ?: generateDefaultLayoutParams())
        addView(viewText)
        invalidateText()
    }

    /**
     * Selected while the series is in the list.
     */
    fun bindEpisode(series: Series) {
        isSelected = series.favoriteFlag ?: false
        invalidateText()
    }

    /**
     * True while an add or remove is on its way: the progress stands in for the icon.
     */
    fun invalidateState(inProgress: Boolean) {
        viewProgress.visibility = if (inProgress) View.VISIBLE else View.GONE
        viewState.visibility = if (inProgress) View.GONE else View.VISIBLE
        isEnabled = !inProgress
    }

    fun bindAddOrRemoveStateEvent(series: Series): Observable<AddOrRemoveMyListEvent> =
        clicks().map { AddOrRemoveMyListEvent(series) }

    private fun invalidateText() {
        viewText.text = if (isSelected) selectedText else notSelectedText
        viewText.visibility = if (viewText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
