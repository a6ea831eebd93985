/*
 * Declares the abstract view-holder base that binds one TimeFilterViewEntity per recycled filter
 * row.
 */
package com.melremex.pray.view.holder

import android.view.View
import com.melremex.pray.model.viewEntity.TimeFilterViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseTimeFilterViewHolder(view: View) : AbstractRecyclerViewHolder<TimeFilterViewEntity>(view)
