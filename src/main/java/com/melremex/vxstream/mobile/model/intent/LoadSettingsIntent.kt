/*
 * Builds the settings menu for the active user and delivers it as a sequence of state reducers for
 * an MVI SettingModel. On each invoke the stream emits a loading reducer first, then either two
 * success reducers carrying the list or two failure reducers, and always ends in Idle. The menu is
 * computed from the shared activeUser and activeProfile variables.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.Setting
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.model.SettingModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadSettingsIntent(
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>,
    private val configManager: ConfigManager,
    private val isTablet: Boolean
) : ObservableIntent<SettingModel>() {

    /**
     * Computed once, on first access, so later changes to the user or profile are not reflected by
     * this instance. A user equal to User.EMPTY gets only the VIP entry. Any other user gets five
     * entries, or six when the profile type is not "KIDS".
     */
    private val settings: ArrayList<Setting> by lazy {

        val array = ArrayList<Setting>()

        if (activeUser.value == User.EMPTY) {
            array.add(Setting(toLocalized("str_hilalplay_vip")))
        }


        if (activeUser.value != User.EMPTY) {
            array.add(Setting(toLocalized("str_my_list_title")))
        }

        if (activeUser.value != User.EMPTY) {
            array.add(Setting(toLocalized("str_downloads")))
        }


        if (activeUser.value != User.EMPTY) {
            array.add(Setting(toLocalized("subscription_family_title")))
        }

        if (activeUser.value != User.EMPTY) {
            array.add(Setting(toLocalized("str_app_settings_title")))
        }

        if (activeUser.value != User.EMPTY && activeProfile.value.profileType != "KIDS") {
            array.add(Setting(toLocalized("str_active_devices")))
        }

        array
    }

    /**
     * The emission order is the initial reducer, then the success pair. An error raised inside the
     * chain is replaced by the failure pair.
     */
    override fun invoke(): Observable<(SettingModel) -> SettingModel> {
        return Observable.just(settings)
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The reducers run in order: the first publishes the list with Operation(1), and the second
     * resets to Idle with an empty list. Consumers must therefore read the data after the first
     * one.
     */
    internal fun success(data: List<Setting>): Observable<(SettingModel) -> SettingModel> {
        return Observable.just(
            { oldState: SettingModel ->
                oldState.copy(
                    state = Operation(1),
                    data = data
                )
            },
            { oldState: SettingModel ->
                oldState.copy(
                    state = Idle,
                    data = emptyList()
                )
            }
        )
    }

    /**
     * The existing data is left unchanged here; only the state moves to Failure and then to Idle.
     */
    internal fun failure(error: Throwable): Observable<(SettingModel) -> SettingModel> {
        return Observable.just(
            { oldState: SettingModel ->
                oldState.copy(
                    state = Failure(error)
                )
            },
            { oldState: SettingModel ->
                oldState.copy(
                    state = Idle
                )
            }
        )
    }

    /**
     * Clears any earlier list while loading.
     */
    private fun initial(): (SettingModel) -> SettingModel {
        return { oldState: SettingModel ->
            oldState.copy(
                state = Operation(1),
                data = emptyList()
            )
        }
    }
}
