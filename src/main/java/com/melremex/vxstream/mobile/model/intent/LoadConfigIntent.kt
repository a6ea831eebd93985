/*
 * Turns a config load into a stream of reducers for the landing model. invoke emits the loading
 * reducer first, then one reducer pair per Resource from authRepository.getConfig, or failure's
 * pair if that stream errors, and subscribes on the io scheduler. Each pair sets an Operation
 * state, then resets the state to Idle. The config cached in preferenceRepository is written on a
 * remote success and read back as the fallback.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.AuthRepository
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.mobile.common.error.NoConfigEntityError
import com.melremex.vxstream.mobile.model.LandingModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadConfigIntent @Inject constructor(
    private val authRepository: AuthRepository,
    private val preferenceRepository: PreferenceRepository,
    private val utilRepository: UtilRepository
) : ObservableIntent<LandingModel>() {

    /**
     * The error handler sits below concatMap, so errors from getConfig and from success both end
     * the stream with failure's reducers. concatMap keeps each pair in arrival order.
     */
    override fun invoke(): Observable<(LandingModel) -> LandingModel> {
        return authRepository.getConfig()
            .concatMap {
                success(it)
            }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    private fun success(resource: Resource<ConfigResource>): Observable<(LandingModel) -> LandingModel> {
        return when (resource) {
            is Resource.Success -> {
                // The config is cached only when the first reducer is applied, not when it is
                // built. The second reducer sets config back to null, so after this pair the model
                // holds no config.
                Observable.just(
                    { model: LandingModel ->
                        preferenceRepository.configEntity = resource.data
                        model.copy(state = Operation(48, false), config = resource.data)
                    },
                    { model: LandingModel -> model.copy(state = Idle, config = null) }
                )
            }

            is Resource.Failure -> {
                // Falls back to the cached config entity when the remote one is not available
                Observable.just(
                    { model: LandingModel ->
                        if (preferenceRepository.configEntity != null) {
                            // The cached config gets the same Operation state as a remote success.
                            model.copy(
                                state = Operation(48, false),
                                config = preferenceRepository.configEntity
                            )
                        } else {
                            // There is neither a remote nor a cached config. The following Idle
                            // reducer leaves config unchanged.
                            model.copy(state = Failure(NoConfigEntityError("")))
                        }
                    },
                    { model: LandingModel -> model.copy(state = Idle) }
                )
            }
        }
    }

    /**
     * Applies the same cache fallback as Resource.Failure, but for a thrown error.
     */
    private fun failure(error: Throwable): Observable<(LandingModel) -> LandingModel> {
        // Falls back to the cached config entity when loading fails
        return Observable.just(
            { model: LandingModel ->
                if (preferenceRepository.configEntity != null) {
                    model.copy(
                        state = Operation(48, false),
                        config = preferenceRepository.configEntity
                    )
                } else {
                    model.copy(state = Failure(NoConfigEntityError("")))
                }
            },
            { model: LandingModel -> model.copy(state = Idle) }
        )
    }

    private fun initial(): (LandingModel) -> LandingModel {
        // Passes true where every result reducer passes false, and clears any earlier config.
        return { model: LandingModel -> model.copy(state = Operation(48, true), config = null) }
    }
}
