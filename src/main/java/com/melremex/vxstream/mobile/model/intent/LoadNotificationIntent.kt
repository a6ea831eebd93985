/*
 * Loads the first page of notifications for the active profile and turns the repository stream
 * into reducer functions over NotificationModel. The initial loading reducer goes out first. Each
 * resource then yields a reducer that applies the result, followed by one that returns the state
 * to Idle. A stream error becomes a Failure reducer followed by an Idle reducer. All work is
 * subscribed on the IO scheduler.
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

class LoadNotificationIntent(
  private val activeProfile: Variable<Profile>,
  private val notificationRepository: NotificationRepository
) : ObservableIntent<NotificationModel>() {

  override operator fun invoke(): Observable<(NotificationModel) -> NotificationModel> {
    // Always asks for page 0. concatMap keeps each resource's reducer pair together and in the
    // order the repository emits them.
    return notificationRepository.notifications(activeProfileId(), 0)
      .concatMap { success(it) }
      .onErrorResumeNext(::failure)
      .startWith(initial())
      .subscribeOn(Schedulers.io())
  }

  private fun success(resource: Resource<List<Notification>>): Observable<(NotificationModel) -> NotificationModel> {
    return when (resource) {
      is Resource.Success -> {
        Observable.just(
          { it ->
            it.copy(
              state = Operation(1),
              data = resource.data.orEmpty(),
              hasMore = resource.meta?.hasMore ?: false
            )
          },
          { it -> it.copy(state = Idle, data = emptyList(), hasMore = false) }
        )
      }
      is Resource.Failure -> {
        // The repository's failure message is wrapped in an IOException so the model always holds
        // a Throwable.
        Observable.just(
          { it -> it.copy(state = Failure(IOException(resource.message))) },
          { it -> it.copy(state = Idle) }
        )
      }
    }
  }

  private fun failure(error: Throwable): Observable<(NotificationModel) -> NotificationModel> {
    return Observable.just(
      { it -> it.copy(state = Failure(error)) },
      { it -> it.copy(state = Idle) }
    )
  }

  private fun initial(): (NotificationModel) -> NotificationModel = { it ->
    it.copy(state = Operation(1), data = emptyList(), hasMore = false)
  }

  /**
   * Falls back to 0L when the profile has no id, so the request is still made.
   */
  private fun activeProfileId() = activeProfile.value.profileId ?: 0L
}
