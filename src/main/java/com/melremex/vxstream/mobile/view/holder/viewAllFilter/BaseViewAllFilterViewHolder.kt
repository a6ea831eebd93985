/*
 * Abstract parent that fixes the bound item type to ViewAllFilterViewEntity, so filter row holders
 * share one bind and unbind signature.
 */
package com.melremex.vxstream.mobile.view.holder.viewAllFilter

import android.view.View
import com.melremex.vxstream.mobile.model.viewEntity.ViewAllFilterViewEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseViewAllFilterViewHolder(view: View) : AbstractRecyclerViewHolder<ViewAllFilterViewEntity>(view)
