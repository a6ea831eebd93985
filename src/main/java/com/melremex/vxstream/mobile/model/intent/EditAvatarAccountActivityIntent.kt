/*
 * Turns a profile edit into a stream of reducers over AccountModel. The first reducer marks
 * operation 38 as running. Each repository result then maps to success or failure reducers, each
 * pair ending with a reset to Idle. Stream errors become failure reducers rather than ending the
 * stream, and the work subscribes on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.mobile.model.AccountModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class EditAvatarAccountActivityIntent(
    private val authRepository: AuthRepository,
    private val profile: Profile
) : ObservableIntent<AccountModel>() {

    override fun invoke(): Observable<(AccountModel) -> AccountModel> {
        // A null profileId is sent as -1L, and startWith emits the running reducer before any
        // repository result.
        return authRepository.editProfile(profile.profileId ?: -1L, profile)
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    fun success(resource: Resource<Profile>): Observable<(AccountModel) -> AccountModel> {
        return when (resource) {
            is Resource.Success -> {
                // On success, operation 38 is marked finished, the user is cleared to User.EMPTY,
                // and the profile falls back to Profile.EMPTY when data is null.
                Observable.just(
                    { o: AccountModel -> o.copy(Operation(38, false), data = User.EMPTY, profile = resource.data ?: Profile.EMPTY) },
                    { o: AccountModel -> o.copy(Idle) }
                )
            }
            is Resource.Failure -> {
                // The resource's message is wrapped in an IOException to fit the Failure state.
                Observable.just(
                    { o: AccountModel -> o.copy(Failure(IOException(resource.message))) },
                    { o: AccountModel -> o.copy(Idle) }
                )
            }
        }
    }

    fun failure(error: Throwable): Observable<(AccountModel) -> AccountModel> =
        Observable.just(
            { o: AccountModel -> o.copy(Failure(error)) },
            { o: AccountModel -> o.copy(Idle) }
        )

    // Marks the avatar edit operation (id 38) as running
    private fun initial(): (AccountModel) -> AccountModel = { o: AccountModel -> o.copy(Operation(38, true)) }
}
