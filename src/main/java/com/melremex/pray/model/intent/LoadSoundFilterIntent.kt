/*
 * Builds a fixed list of notification and adhan sound choices, marks the one whose sound path
 * matches the last selection, and turns the result into a stream of reducers for SoundFilterModel.
 * The stream starts with a loading reducer that empties the list. It then emits one reducer that
 * sets the list and one that returns to Idle. If the chain errors, it emits Failure and then Idle
 * instead. Subscription moves to the io scheduler.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.R
import com.melremex.pray.model.viewEntity.SoundFilterModel
import com.melremex.vxstream.common.model.entity.SoundFilterViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class LoadSoundFilterIntent(private val lastSelected: SoundFilterViewEntity) :
    ObservableIntent<SoundFilterModel>() {

    /**
     * The list is built when invoke() is called, not when the stream is subscribed. concatMap
     * keeps the two success reducers in order, so the list is in place before Idle is applied.
     */
    override fun invoke(): Observable<(SoundFilterModel) -> SoundFilterModel> =
        Observable.just(getAllFilterTypes())
            .concatMap { success(it) }
            .onErrorResumeNext { error: Throwable -> failure(error) }
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * The loaded list is set by the first reducer; the second returns to Idle and keeps
     * the list.
     */
    private fun success(data: List<SoundFilterViewEntity>): Observable<(SoundFilterModel) -> SoundFilterModel> = Observable.just(
        { o: SoundFilterModel -> o.copy(Operation(1, initialState = false), data) },
        { o: SoundFilterModel -> o.copy(Idle) }

    )

    /**
     * The list is left as the initial reducer set it, empty, so a failed load shows Failure and
     * then Idle with no choices.
     */
    private fun failure(error: Throwable): Observable<(SoundFilterModel) -> SoundFilterModel> = Observable.just(
        { o: SoundFilterModel -> o.copy(Failure(error))},
        { o: SoundFilterModel -> o.copy(Idle) }
    )

    /**
     * startWith puts this first, so any earlier list is cleared while the operation is marked as
     * initial.
     */
    private fun initial(): (t: SoundFilterModel) -> SoundFilterModel = { o: SoundFilterModel -> o.copy(Operation(1, true), emptyList()) }

    private fun getAllFilterTypes() = listOf(
        SoundFilterViewEntity.DEFAULT,
        SoundFilterViewEntity("str_notification_sound".toLocalized(), R.raw.android_notification_sound_2, 2),
        SoundFilterViewEntity("str_notification_sound".toLocalized(), R.raw.android_notification_sound_3, 3),
        SoundFilterViewEntity("str_notification_sound".toLocalized(), R.raw.android_azan_sms_tone, 4),
        SoundFilterViewEntity("str_adhan_sound".toLocalized(), R.raw.android_azan1, 1),
        SoundFilterViewEntity("str_adhan_sound".toLocalized(), R.raw.android_azan2, 2),
        SoundFilterViewEntity("str_adhan_sound".toLocalized(), R.raw.android_azan3, 3),
        SoundFilterViewEntity("str_adhan_sound".toLocalized(), R.raw.android_azan4, 4),
        SoundFilterViewEntity("str_adhan_sound".toLocalized(), R.raw.android_mishary_rashid, 5),
        SoundFilterViewEntity("str_adhan_fajr_sound".toLocalized(), R.raw.android_fajr_azan, 0)
    ).map {
        // apply changes each entity in place, DEFAULT included, and sets every flag, so stale
        // selections are cleared. If no path matches, nothing is selected.
        it.apply { selected = (this.soundPath == lastSelected.soundPath) }
    }
}
