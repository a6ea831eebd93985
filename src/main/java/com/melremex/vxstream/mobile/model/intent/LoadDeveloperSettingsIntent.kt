/*
 * Builds a fixed list of developer-settings rows from preference values and turns it into a stream
 * of reducer functions for the model. invoke wraps the lazily built list in a single emission.
 * initial, success and failure supply the reducers the stream emits in order: a loading step
 * first, then either a data step followed by an idle reset, or a failure step followed by idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.DeveloperSettingsModel
import com.melremex.vxstream.common.model.entity.isAvod
import com.melremex.vxstream.common.model.viewEntity.DeveloperSettingsType
import com.melremex.vxstream.common.model.viewEntity.DeveloperSettingsViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

/**
 * preferenceRepository is not kept as a property; only the lazy initializer below captures it.
 */
class LoadDeveloperSettingsIntent(preferenceRepository: PreferenceRepository) : ObservableIntent<DeveloperSettingsModel>() {
    // built from the repository on first use
    private val developerSettings: ArrayList<DeveloperSettingsViewEntity> by lazy {
        // Rows are appended in the order of the add calls below, seven in all, so each row's list
        // position follows that order.
        val developerSettings = arrayListOf<DeveloperSettingsViewEntity>()
        // Inside with, configEntity, selectedProfile, firebaseInstallationId and fcmToken are read
        // from the repository only once, when the list is first built. Later invoke calls reuse
        // those values.
        with(preferenceRepository) {
            developerSettings.add(
                DeveloperSettingsViewEntity(
                    title = "",
                    desc = "Reload Firebase Config",
                    action = DeveloperSettingsType.RELOAD_FIREBASE
                )
            )

            // A null configEntity makes the safe call yield null, which is not equal to true, so
            // the row reads SVOD.
            developerSettings.add(
                DeveloperSettingsViewEntity(
                    title = "",
                    desc = if (configEntity?.isAvod() == true) "AVOD" else "SVOD",
                    action = DeveloperSettingsType.AVOD_ENABLED
                )
            )

            // When the safe call yields null, toString on the nullable value gives the text "null"
            // rather than an empty string.
            developerSettings.add(
                DeveloperSettingsViewEntity(
                    title = "Selected Profile id:",
                    desc = selectedProfile?.profileId.toString(),
                    action = DeveloperSettingsType.SELECTED_PROFILE_ID
                )
            )

            // orEmpty turns a missing id into an empty description instead of failing.
            developerSettings.add(
                DeveloperSettingsViewEntity(
                    title = "Firebase installation id:",
                    desc = firebaseInstallationId.orEmpty(),
                    action = DeveloperSettingsType.FIREBASE_INSTALLATION_ID
                )
            )

            developerSettings.add(
                DeveloperSettingsViewEntity(
                    title = "FCM Token:",
                    desc = fcmToken.orEmpty(),
                    action = DeveloperSettingsType.FCM_TOKEN
                )
            )

            developerSettings.add(
                DeveloperSettingsViewEntity(
                    title = "",
                    desc = "Location Info",
                    action = DeveloperSettingsType.LOCATION_INFO
                )
            )

            developerSettings.add(
                DeveloperSettingsViewEntity(
                    title = "Application API Level:",
                    desc = "",
                    action = DeveloperSettingsType.AppplicationApiLevel
                )
            )
        }
        developerSettings
    }

    override fun invoke(): Observable<(DeveloperSettingsModel) -> DeveloperSettingsModel> {
        // Reading developerSettings here forces the lazy list on the thread that calls invoke,
        // before subscribeOn moves subscription to the io scheduler. The emission order is
        // initial, then the two success reducers. The last one empties data again, so the rows are
        // present in the model only between those two steps.
        return Observable.just(developerSettings)
            .concatMap { serviceData ->
                success(serviceData)
            }
            .onErrorResumeNext { throwable: Throwable ->
                failure(throwable)
            }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sets Operation(1) and clears data; startWith puts this reducer ahead of every other one.
     */
    private fun initial(): (DeveloperSettingsModel) -> DeveloperSettingsModel {
        return { model -> model.copy(state = Operation(1), data = emptyList()) }
    }

    /**
     * Emits two reducers in sequence. The first sets Operation(1) with the rows, and the second
     * returns to Idle and empties data.
     */
    private fun success(
            data: List<DeveloperSettingsViewEntity>
    ): Observable<(DeveloperSettingsModel) -> DeveloperSettingsModel> {
        return Observable.just(
                { model ->
                    model.copy(
                            state = Operation(1),
                            data = data
                    )
                },
                { model -> model.copy(state = Idle, data = emptyList()) }
        )
    }

    /**
     * Only the state changes to Failure, and data keeps its earlier value. A second reducer then
     * returns the state to Idle.
     */
    private fun failure(error: Throwable): Observable<(DeveloperSettingsModel) -> DeveloperSettingsModel> {
        return Observable.just(
                { model -> model.copy(state = Failure(error)) },
                { model -> model.copy(state = Idle) }
        )
    }
}
