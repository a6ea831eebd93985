/*
 * Loads a Ramadan calendar from PrayRepository for fixed coordinates, method, calendar type and
 * date range, and turns each result into reducer functions over RamadanCalendarModel. invoke emits
 * the loading reducer first, maps each repository Resource through success, and switches to
 * failure on a stream error. Each result reducer is followed by one that returns state to Idle.
 */
package com.melremex.pray.model.intent

import com.melremex.pray.model.entity.RamadanCalendarEntity
import com.melremex.pray.model.entity.toRamadanCalenderItemList
import com.melremex.pray.model.viewEntity.RamadanCalendarModel
import com.melremex.pray.repo.PrayRepository
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation
import java.io.IOException

class RamadanCalendarIntent(
    private val prayRepository: PrayRepository,
    private val lat: Double,
    private val lon: Double,
    private val method: String,
    private val praycalendarType: String,
    private val prayStart: String,
    private val prayEnd: String,
) : ObservableIntent<RamadanCalendarModel>() {

    /**
     * startWith puts the loading reducer ahead of any repository emission, and onErrorResumeNext
     * ends the stream after failure's two reducers.
     */
    override fun invoke(): Observable<(RamadanCalendarModel) -> RamadanCalendarModel> =
        prayRepository
            .getRamadanCalendar(lat, lon, method, praycalendarType, prayStart, prayEnd)
            .concatMap(::success)
            .onErrorResumeNext(::failure)
            .startWith(initial())
            .subscribeOn(Schedulers.io())

    /**
     * A Success with null data still yields an empty list and null header, while a Failure
     * resource becomes a Failure state wrapping an IOException built from its message.
     */
    fun success(
        resource: Resource<RamadanCalendarEntity>
    ): Observable<(RamadanCalendarModel) -> RamadanCalendarModel> = when (resource) {
        is Resource.Success<RamadanCalendarEntity> -> Observable.just(
            { o ->
                o.copy(
                    Operation(1, false),
                    (resource).data?.toRamadanCalenderItemList() ?: emptyList(),
                    resource.data?.headerText
                )
            },
            { o -> o.copy(state = Idle) }
        )
        is Resource.Failure -> Observable.just(
            { o -> o.copy(state = Failure(IOException(resource.message))) },
            { o -> o.copy(state = Idle) }
        )
    }

    fun failure(error: Throwable)
        : Observable<(RamadanCalendarModel) -> RamadanCalendarModel> =
        Observable.just(
            { o -> o.copy(state = Failure(error)) },
            { o -> o.copy(state = Idle) }
        )

    /**
     * Sets an Operation state with true as its second argument, where the success reducer passes
     * false.
     */
    private fun initial() = { o: RamadanCalendarModel ->
        o.copy(state = Operation(1, true))
    }
}
