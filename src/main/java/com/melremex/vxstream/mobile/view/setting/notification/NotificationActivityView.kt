/*
 * Declares the view contract for a paged notification screen. The implementer emits initial-load
 * and load-more events as observables and draws each NotificationModel passed to render.
 */
package com.melremex.vxstream.mobile.view.setting.notification

import com.melremex.vxstream.mobile.model.NotificationModel
import com.melremex.vxstream.mobile.model.event.LoadMoreNotificationEvent
import com.melremex.vxstream.mobile.model.event.LoadNotificationEvent

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface NotificationActivityView : View {
    fun bindLoadNotificationEvent(): Observable<LoadNotificationEvent>
    fun bindLoadMoreNotificationEvent():Observable<LoadMoreNotificationEvent>
    fun render(model: NotificationModel)
}
