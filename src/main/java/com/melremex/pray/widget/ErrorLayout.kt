/*
 * Shows an error panel made of an image, an optional title and a message, inflated through a view
 * binding into this ConstraintLayout. Styled attributes set in XML fill in the texts, colors and
 * image once during construction, and the public setters replace the image or texts afterwards.
 */
package com.melremex.pray.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.melremex.pray.R
import com.melremex.pray.databinding.ViewErrorLayoutBinding

class ErrorLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(context, attr, style) {

    /**
     * Declared before the init block so it is created first, because the init block writes into
     * its views.
     */
    private var viewBinding =
        ViewErrorLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // apply returns the TypedArray itself, so the trailing recycle releases it after every
        // attribute has been read.
        context.obtainStyledAttributes(attr, R.styleable.ErrorLayout).apply {
            if (hasValue(R.styleable.ErrorLayout_error_text)) {
                getString(R.styleable.ErrorLayout_error_text).run {
                    viewBinding.viewErrorText.text = this
                }
            }

            if (hasValue(R.styleable.ErrorLayout_error_text_color)) {
                // getResourceId returns the -1 default when the attribute is not a resource
                // reference, so only a color resource is resolved, against the current theme.
                getResourceId(R.styleable.ErrorLayout_error_text_color, -1).run {
                    if (this != -1) {
                        val selectColor =
                            ResourcesCompat.getColor(this@ErrorLayout.resources, this, context.theme)
                        viewBinding.viewErrorText.setTextColor(selectColor)
                    }
                }
            }

            if (hasValue(R.styleable.ErrorLayout_error_title)) {
                getString(R.styleable.ErrorLayout_error_title).run {
                    viewBinding.viewErrorTextTitle.text = this
                }
            } else {
                // Without an error_title attribute, the title view is removed from layout rather
                // than shown empty.
                viewBinding.viewErrorTextTitle.visibility = View.GONE
            }

            if (hasValue(R.styleable.ErrorLayout_error_title_color)) {
                getResourceId(R.styleable.ErrorLayout_error_title_color, -1).run {
                    if (this != -1) {
                        val selectColor =
                            ResourcesCompat.getColor(this@ErrorLayout.resources, this, context.theme)
                        viewBinding.viewErrorTextTitle.setTextColor(selectColor)
                    }
                }
            }

            if (hasValue(R.styleable.ErrorLayout_error_src)) {
                getResourceId(R.styleable.ErrorLayout_error_src, -1).run {
                    if (this != -1) viewBinding.viewErrorImage.setImageResource(this)
                }
            }
        }.recycle()
    }

    fun setImageResource(@DrawableRes drawableRes: Int) {
        viewBinding.viewErrorImage.setImageResource(drawableRes)
    }

    fun setTextResource(@StringRes stringRes: Int) {
        viewBinding.viewErrorText.setText(stringRes)
    }

    /**
     * Only sets the text; a title hidden as GONE in init stays hidden.
     */
    fun setTextTitleResource(@StringRes stringRes: Int) {
        viewBinding.viewErrorTextTitle.setText(stringRes)
    }

    fun setErrortext(text: String, keword: String? = null) {
        viewBinding.viewErrorText.text = text
    }

}
