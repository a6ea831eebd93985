/*
 * Abstract base for bottom-sheet row holders whose bound value is a Category; subclasses implement
 * the binding.
 */
package com.melremex.vxstream.mobile.view.holder.category

import android.view.View
import com.melremex.vxstream.common.model.entity.Category
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseCategoryBottomSheetViewHolder(view: View) : AbstractRecyclerViewHolder<Category>(
  view)
