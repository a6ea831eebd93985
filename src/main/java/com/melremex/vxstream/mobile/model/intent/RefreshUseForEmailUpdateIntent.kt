/*
 * Reloads the signed-in user for the email dialog and turns each result into reducers of
 * EmailDialogModel. A busy Operation reducer goes first. Each repository result then becomes a
 * success or Failure reducer followed by an Idle reset, and stream errors take the same
 * Failure-then-Idle path. On success, the shared activeUser's email is updated.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.EmailDialogModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RefreshUseForEmailUpdateIntent(
    private val activeUser: Variable<User>,
    private val authRepository: AuthRepository
) : ObservableIntent<EmailDialogModel>() {

    /**
     * startWith puts the busy reducer ahead of any result, concatMap keeps results in arrival
     * order, and subscribeOn runs the repository call on the io scheduler.
     */
    override fun invoke(): Observable<(EmailDialogModel) -> EmailDialogModel>
        = authRepository.user()
        .concatMap(::success)
        .onErrorResumeNext(::failure)
        .startWith(initial())
        .subscribeOn(Schedulers.io())

    private fun success(resource: Resource<User>): Observable<(EmailDialogModel) -> EmailDialogModel> {
        return when (resource) {
            is Resource.Success -> {
                Observable.just(
                    { model: EmailDialogModel ->
                        model.copy(state = Operation(19, false)).apply {
                            // This block runs when the reducer is applied, not when it is emitted,
                            // so activeUser changes at reduction time. Null data falls back to
                            // User.EMPTY, which skips the update.
                            val user = resource.data ?: User.EMPTY
                            // copy a refreshed, non-empty email onto the active user
                            if (user != User.EMPTY) {
                                if (!user.email.isNullOrEmpty()) {
                                    // Changes the User object held by activeUser in place rather
                                    // than giving activeUser a new value.
                                    activeUser.value.email = user.email
                                }
                            }
                        }
                    }, { model -> model.copy(state = Idle) }
                )
            }
            is Resource.Failure -> {
                // The failure message is wrapped in an IOException, so the model gets a Throwable
                // here as well as for stream errors.
                Observable.just(
                    { model -> model.copy(state = Failure(IOException(resource.message))) },
                    { model -> model.copy(state = Idle) }
                )
            }
        }
    }

    /**
     * Replaces the rest of the stream after an error, so no further repository results arrive.
     */
    private fun failure(error: Throwable): Observable<(EmailDialogModel) -> EmailDialogModel>
        = Observable.just(
        { model -> model.copy(state = Failure(error)) },
        { model -> model.copy(state = Idle) }
    )

    private fun initial(): (EmailDialogModel) -> EmailDialogModel
        = { model -> model.copy(state = Operation(19, true)) }

}
