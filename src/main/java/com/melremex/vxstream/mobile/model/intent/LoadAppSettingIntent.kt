/*
 * Builds a fixed list of settings rows and emits it as a stream of reducer functions for an
 * `AppSettingModel`. Some rows only show a title or subtitle. Other rows wrap a switch whose
 * getter and setter read and write either the preference repository or the active profile.
 * `invoke` emits a loading reducer first, then either the two `success` reducers or the two
 * `failure` reducers, all subscribed on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import android.content.Context
import android.content.Intent
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.download.ConstraintManager
import com.melremex.vxstream.mobile.model.AppSettingModel
import com.melremex.vxstream.mobile.model.entity.AppSetting
import com.melremex.vxstream.mobile.util.ObservableProperty
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadAppSettingIntent(
    private val context: Context,
    private val constraintManager: ConstraintManager,
    private val preferenceRepository: PreferenceRepository,
    val activeProfile: Variable<Profile>
) : ObservableIntent<AppSettingModel>() {

    /**
     * Created on the first wifi-only toggle, and the same `Intent` object is reused for every
     * later broadcast.
     */
    private val intent: Intent by lazy {
        Intent(CONNECTIVITY_CHANGE)
    }

    /**
     * Evaluated once during construction, so the storage subtitle is fixed for this instance. An
     * unexpected storage value throws from the constructor rather than inside `invoke`'s error
     * handling. `profile` captures the profile current at construction, while the switch getters
     * and setters read `activeProfile.value` on every call.
     */
    private val settings = listOf(
        AppSetting(title = R.string.str_app_setting_download_title),
        AppSetting(
            title = R.string.str_app_setting_wifi_only_title,
            switchProperty = ObservableProperty(getter = {
                preferenceRepository.network == 1
            }, setter = {
                preferenceRepository.network = if (it) 1 else 2
                constraintManager.sendBroadcast(context, intent)
            })
        ),
        AppSetting(
            title = R.string.str_app_setting_storage_title,
            subTitle = when (preferenceRepository.storage) {
                // Storage 1 selects the external subtitle, 2 the internal one, and any other value
                // throws.
                1 -> R.string.str_app_setting_storage_sub_title_external
                2 -> R.string.str_app_setting_storage_sub_title_internal
                else -> throw IllegalArgumentException("storage type should be either 1 or 2")
            }
        ),
        AppSetting.EMPTY,
        AppSetting(isUserCode = true),
        AppSetting(subTitle = R.string.app_name),
        AppSetting(title = com.melremex.vxstream.common.R.string.str_auto_play_settings_title),
        AppSetting(
            title = com.melremex.vxstream.common.R.string.str_preview_videos,
            subTitle = com.melremex.vxstream.common.R.string.str_preview_videos,
            switchProperty = ObservableProperty(
                getter = {
                    activeProfile.value.autoPreview ?: false
                },
                setter = {
                    activeProfile.value.autoPreview = it
                }
            ),
            profile = activeProfile.value
        ),
        AppSetting(
            title = R.string.str_next_episode,
            subTitle = R.string.str_next_episode,
            switchProperty = ObservableProperty(
                getter = {
                    activeProfile.value.autoNextEpisode ?: false
                },
                setter = {
                    activeProfile.value.autoNextEpisode = it
                }
            ),
            profile = activeProfile.value
        )
    )

    /**
     * `startWith` puts the `initial` reducer first, so a normal run emits initial, data, then
     * idle. `onErrorResumeNext` replaces any upstream error with the two `failure` reducers.
     */
    override fun invoke(): Observable<(AppSettingModel) -> AppSettingModel> {
        return Observable.just(settings)
            .concatMap { success(it) }
            .onErrorResumeNext(Function { failure(it) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The first reducer installs the list with `Operation(1)`. The second sets `Idle` and replaces
     * the data with an empty list.
     */
    fun success(data: List<AppSetting>): Observable<(AppSettingModel) -> AppSettingModel> {
        return Observable.just({
            it.copy(
                state = Operation(1),
                data = data
            )
        }, {
            it.copy(
                state = Idle,
                data = listOf()
            )
        })
    }

    /**
     * Both reducers change only the state and keep the model's existing data.
     */
    fun failure(error: Throwable): Observable<(AppSettingModel) -> AppSettingModel> {
        return Observable.just({
            it.copy(state = Failure(error))
        }, {
            it.copy(state = Idle)
        })
    }

    /**
     * Marks the model as `Operation(1)` and empties the data before the list arrives.
     */
    private fun initial(): (AppSettingModel) -> AppSettingModel {
        return {
            it.copy(
                state = Operation(1),
                data = listOf()
            )
        }
    }

    companion object {
        private const val CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"
    }
}
