/*
 * Base row type for the active-device list, fixing the bound value to DeviceEntity.
 */
package com.melremex.vxstream.mobile.view.holder.deviceLimit

import android.view.View
import com.melremex.vxstream.common.model.entity.DeviceEntity
import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseActiveDeviceViewHolder(view: View) : AbstractRecyclerViewHolder<DeviceEntity>(view)
