/*
 * Builds a stream of reducers that update an ActiveDeviceModel while a device is removed by id. A
 * reducer that marks the operation and clears data comes first. Each repository Resource then
 * becomes a result reducer followed by a reset to Idle. Errors from the repository stream become
 * the same Failure-then-Idle pair, and the work subscribes on the IO scheduler.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.ActiveDeviceModel
import com.melremex.vxstream.common.model.entity.ActiveDevices
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.ActiveDeviceRepository

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class RemoveActiveDevicesIntent(
    private val deviceId: Long,
    private val activeDeviceRepository: ActiveDeviceRepository
) : ObservableIntent<ActiveDeviceModel>() {

    override fun invoke(): Observable<(ActiveDeviceModel) -> ActiveDeviceModel> {
        // concatMap keeps reducer pairs in repository emission order, and startWith puts initial()
        // ahead of every result.
        return activeDeviceRepository.removeActiceDevices(deviceId).concatMap { success(it) }
            .onErrorResumeNext(Function { error: Throwable -> failure(error) })
            .startWith(initial())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The Idle reducer also clears data, so removal data appears only in the first emitted state;
     * null data becomes EMPTY.
     */
    private fun success(resource: Resource<ActiveDevices>) =
        when (resource) {
            is Resource.Success -> Observable.just<(ActiveDeviceModel) -> ActiveDeviceModel>(
                { it.copy(state = Operation(33), data = resource.data ?: ActiveDevices.EMPTY) },
                { it.copy(state = Idle, data = ActiveDevices.EMPTY) }
            )
            is Resource.Failure -> Observable.just<(ActiveDeviceModel) -> ActiveDeviceModel>(
                { it.copy(state = Failure(IOException(resource.message))) },
                { it.copy(state = Idle) }
            )
        }

    /**
     * Unlike the Resource.Failure branch, the throwable is kept as is rather than wrapped in
     * IOException.
     */
    private fun failure(error: Throwable) =
        Observable.just<(ActiveDeviceModel) -> ActiveDeviceModel>(
            { it.copy(state = Failure(error)) },
            { it.copy(state = Idle) }
        )

    private fun initial(): (ActiveDeviceModel) -> ActiveDeviceModel {
        return { it.copy(state = Operation(33), data = ActiveDevices.EMPTY) }
    }
}
