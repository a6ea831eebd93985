/*
 * Standard error page that inflates its layout into itself and fills text, title, colours and
 * image from XML attributes. Text is index 1 and its colour index 2, the title is index 3 and its
 * colour index 4, and the image is index 0. The title view is hidden when no title is given. The
 * public setters change text, title or image later but do not change visibility.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ViewErrorLayoutBinding

/**
 * Класс виджета, описывающий стандартную страницу ошибки приложения
 */
class ErrorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attrs, style) {

    /**
     * Элементы интерфейса
     */
    private val viewBinding: ViewErrorLayoutBinding =
        ViewErrorLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs after viewBinding is initialised, because property initialisers and init blocks run in
     * declaration order.
     */
    init {
        // Извлечение параметров тега
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorLayout)

        // SETUP ERROR TEXT
        if (typedArray.hasValue(1)) {
            // getString may return null, which clears the text.
            val str = typedArray.getString(1)
            viewBinding.viewErrorText.text = str
        }
        if (typedArray.hasValue(2)) {
            // -1 marks a value that is not a resource reference, and no colour is applied then.
            val color = typedArray.getResourceId(2, -1)
            if (color != -1) {
                viewBinding.viewErrorText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        color,
                        context.theme
                    )
                )
            }
        }

        // SETUP ERROR TITLE
        if (typedArray.hasValue(3)) {
            val str = typedArray.getString(3)
            viewBinding.viewErrorTextTitle.text = str
        } else {
            // GONE rather than empty text, so the title takes no space.
            viewBinding.viewErrorTextTitle.visibility = View.GONE
        }
        if (typedArray.hasValue(4)) {
            val color = typedArray.getResourceId(4, -1)
            if (color != -1) {
                viewBinding.viewErrorTextTitle.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        color,
                        context.theme
                    )
                )
            }
        }

        // SETUP ERROR IMAGE
        if (typedArray.hasValue(0)) {
            // Same -1 check as the colours: only a real drawable reference is applied.
            val image = typedArray.getResourceId(0, -1)
            if (image != -1) {
                viewBinding.viewErrorImage.setImageResource(image)
            }
        }
        // Recycled only after every index has been read.
        typedArray.recycle()
    }

    /**
     * Replaces any image set from XML.
     */
    fun setImageResource(@DrawableRes drawableRes: Int) {
        viewBinding.viewErrorImage.setImageResource(drawableRes)
    }

    fun setTextResource(@StringRes stringRes: Int) {
        viewBinding.viewErrorText.setText(stringRes)
    }

    /**
     * Sets the text only; a title hidden at construction stays GONE.
     */
    fun setTextTitleResource(@StringRes stringRes: Int) {
        viewBinding.viewErrorTextTitle.setText(stringRes)
    }
}
