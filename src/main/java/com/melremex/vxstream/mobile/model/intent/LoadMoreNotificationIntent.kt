/*
 * Turns a paged notification fetch into a stream of reducers over NotificationModel. invoke emits
 * a loading reducer first, then maps each repository Resource, or a stream error, to a
 * result-or-failure reducer followed by one that returns the model to Idle. Subscription happens
 * on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.NotificationRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.NotificationModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class LoadMoreNotificationIntent(
    private val offset: Int,
    private val activeProfile: Variable<Profile>,
    private val notificationRepository: NotificationRepository
) : ObservableIntent<NotificationModel>() {

    override fun invoke(): Observable<NotificationModel.() -> NotificationModel> {
        // onErrorResumeNext swaps a stream error for the failure pair, so subscribers see a
        // Failure state rather than an error; concatMap keeps each pair in order.
        var intent: Observable<NotificationModel.() -> NotificationModel> = notificationRepository
            .notifications(activeProfileId(), offset)
            .concatMap(this::success)
            .onErrorResumeNext(this::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

        return intent
    }

    private fun success(resource: Resource<List<Notification>>): Observable<NotificationModel.() -> NotificationModel> {
        return when (resource) {
            is Resource.Success -> Observable.just(
                {
                    // Null data becomes an empty list; hasMore is true only when meta exists and
                    // its flag is true.
                    copy(
                        state = Operation(2),
                        data = resource.data?: emptyList(),
                        hasMore = resource.meta?.hasMore == true
                    )
                },
                {
                    // Clears data and hasMore again, so the loaded page appears only in the
                    // preceding emission.
                    copy(
                        state = Idle,
                        data = listOf(),
                        hasMore = false
                    )
                }
            )
            is Resource.Failure -> Observable.just(
                {
                    // Wraps the message in an IOException so the state holds a Throwable, as on
                    // the error path.
                    copy(state = Failure(IOException(resource.message)))
                },
                {
                    copy(state = Idle)
                }
            )
        }
    }

    private fun failure(error: Throwable): Observable<NotificationModel.() -> NotificationModel> {
        return Observable.just(
            {
                copy(state = Failure(error))
            },
            {
                copy(state = Idle)
            }
        )
    }

    private fun initial(): NotificationModel.() -> NotificationModel = {
        copy(
            state = Operation(2),
            data = listOf(),
            hasMore = false
        )
    }

    /**
     * A missing profile id falls back to 0L.
     */
    private fun activeProfileId() = activeProfile.value.profileId ?: 0L
}
