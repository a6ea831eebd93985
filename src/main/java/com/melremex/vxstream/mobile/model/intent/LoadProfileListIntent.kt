/*
 * Converts the repository's profile-list stream into a stream of reducer functions over
 * ProfileListModel. A loading reducer with empty data is emitted first. Each repository result
 * then becomes two reducers: one applies the data or a failure, and the next resets state to Idle.
 * A thrown error becomes the same failure-then-Idle pair, and subscription runs on the io
 * scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ProfileListModel
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadProfileListIntent(
	private val authRepository: AuthRepository
) : ObservableIntent<ProfileListModel>() {

	override fun invoke(): Observable<(ProfileListModel) -> ProfileListModel> = authRepository.getProfileList()
		.concatMap(this::success)
		.onErrorResumeNext(this::failure)
		.startWith(initial()).subscribeOn(Schedulers.io())

	/**
	 * On success the second reducer also resets data to EMPTY, so the loaded list is only present
	 * between the two steps. Null data becomes EMPTY.
	 */
	private fun success(resource: Resource<ProfileListEntity>): Observable<(ProfileListModel) -> ProfileListModel> =
		when (resource) {
			is Resource.Success -> Observable.just(
				{ o ->
					o.copy(
						state = Operation(type = 1, initialState = false),
						data = resource.data ?: ProfileListEntity.EMPTY
					)
				},
				{ o ->
					o.copy(
						state = Idle,
						data = ProfileListEntity.EMPTY
					)
				}
			)
			is Resource.Failure -> Observable.just(
				{ o ->
					o.copy(state = Failure(IOException(resource.message)))
				},
				{ o ->
					o.copy(state = Idle)
				}
			)
		}

	/**
	 * The error ends the repository stream, so this pair is the last thing emitted.
	 */
	private fun failure(error: Throwable): Observable<(ProfileListModel) -> ProfileListModel> =
		Observable.just(
			{ o ->
				o.copy(state = Failure(error))
			},
			{ o ->
				o.copy(state = Idle)
			}
		)

	/**
	 * Type 1 with initialState true marks loading, while type 1 with false carries the loaded
	 * data.
	 */
	private fun initial(): (ProfileListModel) -> ProfileListModel = { o ->
		o.copy(
			state = Operation(type = 1, initialState = true),
			data = ProfileListEntity.EMPTY
		)
	}
}
