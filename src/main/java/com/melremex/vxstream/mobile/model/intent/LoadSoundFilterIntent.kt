/*
 * Builds a fixed list of notification and adhan sounds, marks the one whose sound resource matches
 * lastSelected, and turns the load into a stream of SoundFilterModel reducers. invoke emits the
 * initial reducer first, then either the success pair or the failure pair, with subscription on
 * the io scheduler. Both outcomes end with a reducer that sets the state back to Idle.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.viewEntity.SoundFilterViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.model.SoundFilterModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadSoundFilterIntent(private val lastSelected: SoundFilterViewEntity) :
    ObservableIntent<SoundFilterModel>() {
    /**
     * Subscribers receive, in order: Operation(1, true) with empty data, Operation(1, false) with
     * the list, then Idle with empty data. The list is built when invoke is called, because just
     * takes an already computed value; subscribeOn moves only the subscription and the emissions.
     */
    override fun invoke(): Observable<(SoundFilterModel) -> SoundFilterModel> =
        Observable
            .just(getAllFilterTypes())
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())


    private fun success(data: List<SoundFilterViewEntity>) =
        Observable.just(
            { model: SoundFilterModel -> model.copy(state = Operation(1, false), data = data) },
            { model: SoundFilterModel -> model.copy(state = Idle, data = listOf()) }
        )


    /**
     * Keeps whatever data the model already holds and only changes the state, first to Failure and
     * then back to Idle.
     */
    private fun failure(error: Throwable) =
        Observable.just(
            { model: SoundFilterModel -> model.copy(state = Failure(error)) },
            { model: SoundFilterModel -> model.copy(state = Idle) }
        )

    private fun initial(): (SoundFilterModel) -> SoundFilterModel =
        { model: SoundFilterModel -> model.copy(state = Operation(1, true), data = listOf()) }


    private fun getAllFilterTypes(): List<SoundFilterViewEntity> {
        return listOf(
            SoundFilterViewEntity.DEFAULT,
            SoundFilterViewEntity(R.string.str_notification_sound, R.raw.android_notification_sound_2, 2),
            SoundFilterViewEntity(R.string.str_notification_sound, R.raw.android_notification_sound_3, 3),
            SoundFilterViewEntity(R.string.str_notification_sound, R.raw.android_azan_sms_tone, 4),
            SoundFilterViewEntity(R.string.str_adhan_sound, R.raw.android_azan1, 1),
            SoundFilterViewEntity(R.string.str_adhan_sound, R.raw.android_azan2, 2),
            SoundFilterViewEntity(R.string.str_adhan_sound, R.raw.android_azan3, 3),
            SoundFilterViewEntity(R.string.str_adhan_sound, R.raw.android_azan4, 4),
            SoundFilterViewEntity(R.string.str_adhan_sound, R.raw.android_mishary_rashid, 5),
            SoundFilterViewEntity(R.string.str_adhan_fajr_sound, R.raw.android_fajr_azan, 0)
        ).map {
            // Matching uses soundPath rather than the title, because several entries share the
            // same string resource; if no path matches, every entry stays unselected.
            it.apply { selected = it.soundPath == lastSelected.soundPath }
        }
    }
}
