package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The season list's layout in the season screen's binding; it lays its children out as a
 * [LinearLayout].
 */
class SeasonLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
