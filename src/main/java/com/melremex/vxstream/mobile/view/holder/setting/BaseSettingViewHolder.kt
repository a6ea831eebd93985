/*
 * Common base for the setting row holders, fixing their bound item to Setting.
 */
package com.melremex.vxstream.mobile.view.holder.setting

import android.view.View
import com.melremex.vxstream.common.model.entity.Setting
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseSettingViewHolder(view: View) : AbstractRecyclerViewHolder<Setting>(view)
