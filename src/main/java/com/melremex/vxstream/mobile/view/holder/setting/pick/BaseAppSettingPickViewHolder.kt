package com.melremex.vxstream.mobile.view.holder.setting.pick

import android.view.View
import com.melremex.vxstream.mobile.model.entity.AppSettingPick
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

/**
 *  Init viewholder base for picker item
 */

abstract class BaseAppSettingPickViewHolder(view: View) : AbstractRecyclerViewHolder<AppSettingPick>(view)
