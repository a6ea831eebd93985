/*
 * Builds a stream of reducer functions that take a HelpSettingsModel from loading, to a fixed list
 * of help entries, and back to idle, or through a failure state if an error occurs. The reducers
 * are emitted in order on the io scheduler, and the initial loading reducer always comes first.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.mobile.model.HelpSettingsModel
import com.melremex.vxstream.mobile.model.entity.HelpSetting
import com.melremex.vxstream.mobile.model.entity.HelpSettingType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadHelpSettingIntent : ObservableIntent<HelpSettingsModel>() {

    /**
     * Five fixed entries; their order here is the order the model receives.
     */
    private val settings = listOf(
            HelpSetting(HelpSettingType.HELP_CENTER),
            HelpSetting(HelpSettingType.PRIVACY_POLICY),
            HelpSetting(HelpSettingType.TERMS_OF_USE),
            HelpSetting(HelpSettingType.ACCOUNT_DELETE),
            HelpSetting(HelpSettingType.COSTUMER_SUPPORT))

    /**
     * startWith emits the loading reducer before the success pair, and any error is turned into
     * the failure pair.
     */
    override fun invoke(): Observable<(HelpSettingsModel) -> HelpSettingsModel> =
            Observable.just(settings)
                    .concatMap { success(it) }
                    .onErrorResumeNext { error: Throwable -> failure(error) }
                    .startWith(initial())
                    .subscribeOn(Schedulers.io())

    /**
     * The data is published, then cleared again by the Idle reducer, so consumers must read it
     * between the two.
     */
    private fun success(data: List<HelpSetting>): Observable<(HelpSettingsModel) -> HelpSettingsModel> {
        return Observable.just(
                { o: HelpSettingsModel -> o.copy(state = Operation(1), data = data) },
                { o: HelpSettingsModel -> o.copy(state = Idle, data = emptyList()) }
        )
    }

    /**
     * Only the state changes here, so any data already in the model is kept.
     */
    private fun failure(error: Throwable): Observable<(HelpSettingsModel) -> HelpSettingsModel> {
        return Observable.just(
                { o: HelpSettingsModel -> o.copy(state = Failure(error)) },
                { o: HelpSettingsModel -> o.copy(state = Idle) }
        )
    }

    /**
     * Clears any earlier data while loading.
     */
    private fun initial(): (HelpSettingsModel) -> (HelpSettingsModel) = {
        it.copy(state = Operation(1), data = emptyList())
    }

}
