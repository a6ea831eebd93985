/*
 * Abstract recycler view holder base for rows bound to a Profile, adding nothing to
 * AbstractRecyclerViewHolder.
 */
package com.melremex.vxstream.mobile.view.holder.setting.app

import android.view.View
import com.melremex.vxstream.common.model.entity.Profile
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseAppAutoPlaySettingViewHolder(view: View) : AbstractRecyclerViewHolder<Profile>(view)
