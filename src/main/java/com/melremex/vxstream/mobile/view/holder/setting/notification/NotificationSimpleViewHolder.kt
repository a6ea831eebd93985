/*
 * Renders one notification row. Bind cancels any earlier image load on the poster, loads the new
 * image cropped, fills in the title, description and a day-month date, and subscribes to root
 * clicks that post a selection event on the bus. Unbind clears those subscriptions, so each bind
 * must be followed by an unbind before the next bind; otherwise clicks also emit events for
 * earlier items.
 */
package com.melremex.vxstream.mobile.view.holder.setting.notification

import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewNotificationItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.SelectNotificationEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @class NotificationSimpleViewHolder
 *
 * NotificationSimpleViewHolder is viewholder for notification item
 *
 */
class NotificationSimpleViewHolder(
        val viewBinding: ViewNotificationItemBinding,
        private val glide: GlideRequests
) : BaseNotificationViewHolder(viewBinding.root) {

    //region Parameters / Initialization

    private val disposeBag by lazy {
        // One bag is reused for every bind: clear() disposes its subscriptions but leaves the bag
        // usable, unlike dispose().
        CompositeDisposable()
    }

    /**
     * Built once per holder and reused. The pattern gives text such as "05 Mar" in the device
     * locale.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("dd MMM", Locale.getDefault())
    }

    //endregion


    //region Abstract Function Implementation

    override fun bind(value: Notification) {
        // Cancels any earlier request into this view, so a recycled row does not show the previous
        // item's poster.
        glide.clear(viewBinding.viewImagePoster)

        glide.load(value.imageUrl)
                .applyCrop()
                .into(viewBinding.viewImagePoster)

        viewBinding.viewTextTitle.setText(value.title)
        viewBinding.viewTextDescription.setText(value.description)

        // A null date falls back to 0 ms, the epoch, which shows as "01 Jan" (or "31 Dec" in time
        // zones west of UTC).
        with(Date(value.date ?: 0L)) {
            viewBinding.viewTextDate.setText(dateFormat.format(this))
        }

        // Each click becomes an event carrying the notification bound here.
        disposeBag += bindSelectNotificationEvent(value).subscribe { BusManager.send(it) }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    //endregion


    //region Bind Functions

    private fun bindSelectNotificationEvent(value: Notification): Observable<SelectNotificationEvent> {
        return viewBinding.root.clicks().map { SelectNotificationEvent(value) }
    }

    //endregion

}
