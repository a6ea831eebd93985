/*
 * Common base that fixes Series as the bound value for the list's row holders.
 */
package com.melremex.vxstream.mobile.view.holder.setting.list

import android.view.View
import com.melremex.vxstream.common.model.entity.Series
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseMyListViewHolder(view: View) : AbstractRecyclerViewHolder<Series>(view)
