/*
 * Shows Notification items in a RecyclerView: a progress row for Notification.EMPTY and a
 * notification row for entries that carry a title. getItemViewType picks the number and
 * onCreateViewHolder builds the matching holder, throwing for any number other than 3 or 4. A
 * single lazily created Glide request manager is shared by all notification-row holders.
 */
package com.melremex.vxstream.mobile.view.adapter.setting.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewNotificationItemBinding
import com.melremex.vxstream.mobile.databinding.ViewProgressItemBinding
import com.melremex.vxstream.mobile.view.holder.setting.notification.BaseNotificationViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.notification.NotificationProgressViewHolder
import com.melremex.vxstream.mobile.view.holder.setting.notification.NotificationSimpleViewHolder
import javax.inject.Inject
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

@ForActivity
class NotificationAdapter @Inject constructor(
    dataSet: ObservableList<Notification>,
    context: Context
) : AbstractRecyclerViewAdapter<Notification, BaseNotificationViewHolder>(dataSet) {

    /**
     * Created on first use, which is when the first type-3 holder is built.
     */
    private val glide: GlideRequests by lazy { GlideApp.with(context) }

    // 4: progress placeholder (Notification.EMPTY), 3: notification with a title
    override fun getItemViewType(position: Int): Int =
        with(dataSet[position]) {
            // The EMPTY check runs first, so an item equal to Notification.EMPTY is a placeholder
            // even if its title is non-null.
            when {
                this == Notification.EMPTY -> 4
                // An item with a null title falls through to the base adapter's type, which
                // onCreateViewHolder accepts only if it is 3 or 4.
                this.title != null -> 3
                else -> super.getItemViewType(position)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseNotificationViewHolder =
        when (viewType) {
            3 ->
                NotificationSimpleViewHolder(
                    ViewNotificationItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    glide
                )
            4 -> NotificationProgressViewHolder(
                ViewProgressItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("can not resolve viewType for $viewType")
        }
}
