/*
 * Maps the notification screen's events to intents that fetch notifications for the active
 * profile, with a separate path that continues from an offset. Both intents receive the profile
 * holder and notification repository injected here. The view is passed to AbstractViewModel.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.NotificationRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.NotificationModel
import com.melremex.vxstream.mobile.model.event.LoadMoreNotificationEvent
import com.melremex.vxstream.mobile.model.event.LoadNotificationEvent
import com.melremex.vxstream.mobile.model.intent.LoadMoreNotificationIntent
import com.melremex.vxstream.mobile.model.intent.LoadNotificationIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.notification.NotificationActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class NotificationActivityViewModel @Inject constructor(
    private val activeProfile: Variable<Profile>,
    private val notificationRepository: NotificationRepository,
    view: NotificationActivityView
) : AbstractViewModel<NotificationModel, NotificationActivityView>(view) {

    /**
     * The initial model is Idle with an empty list.
     */
    override fun initState(): NotificationModel = NotificationModel(Idle, emptyList())

    /**
     * event.offset is passed through unchanged, ahead of the shared profile holder and repository.
     * LoadNotificationIntent gets no offset at all.
     */
    override fun toIntent(event: Event): Intent {
        // Any event type other than the two listed becomes a NothingIntent typed to
        // NotificationModel.
        return when (event) {
            is LoadNotificationEvent -> LoadNotificationIntent(
                activeProfile, notificationRepository
            )
            is LoadMoreNotificationEvent -> LoadMoreNotificationIntent(
                event.offset, activeProfile, notificationRepository
            )
            else -> NothingIntent<NotificationModel>()
        }
    }
}
