/*
 * Base for time filter rows; it fixes the bound item type to TimeFilterViewEntity for subclasses.
 */
package com.melremex.vxstream.mobile.view.holder.timeFilter

import android.view.View
import com.melremex.vxstream.mobile.model.viewEntity.TimeFilterViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseTimeFilterViewHolder(view: View) : AbstractRecyclerViewHolder<TimeFilterViewEntity>(view)
