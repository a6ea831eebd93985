/*
 * Abstract recycler view holder base for app-setting rows, whose subclasses implement bind and
 * unbind for an AppSetting.
 */
package com.melremex.vxstream.mobile.view.holder.setting.app

import android.view.View
import com.melremex.vxstream.mobile.model.entity.AppSetting
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseAppSettingViewHolder(view: View) : AbstractRecyclerViewHolder<AppSetting>(view)
