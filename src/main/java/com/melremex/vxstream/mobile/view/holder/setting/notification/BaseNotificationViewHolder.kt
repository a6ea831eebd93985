package com.melremex.vxstream.mobile.view.holder.setting.notification

import android.view.View
import com.melremex.vxstream.common.model.entity.Notification
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

/**
 *  Init viewholder base for notification item
 */
abstract class BaseNotificationViewHolder(view: View) : AbstractRecyclerViewHolder<Notification>(view)
