/*
 * Shows a loading row in the notification list. Binding turns on the progress view's indeterminate
 * animation and unbinding turns it off, whatever notification is passed.
 */
package com.melremex.vxstream.mobile.view.holder.setting.notification

import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding

/**
 * @class NotificationProgressViewHolder
 *
 * NotificationProgressViewHolder shows an indeterminate progress item while bound
 *
 */
class NotificationProgressViewHolder(val viewBinding: ViewProgressItemBinding) : BaseNotificationViewHolder(viewBinding.root) {

    override fun bind(value: Notification) {
        invalidateProgress(true)
    }

    override fun unbind() {
        invalidateProgress(false)
    }

    /**
     * Bind and unbind both go through this one switch, so the progress flag is set in only one
     * place.
     */
    private fun invalidateProgress(showProgress: Boolean) {
        viewBinding.viewProgress.isIndeterminate = showProgress
    }
}
