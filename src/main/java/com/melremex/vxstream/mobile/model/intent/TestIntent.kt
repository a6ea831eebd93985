package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.HomeModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.TestRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.ObservableIntent
import org.fs.architecture.mvi.common.Operation

class TestIntent(private val testRepository: TestRepository) : ObservableIntent<HomeModel>() {

    override fun invoke(): Observable<(HomeModel) -> HomeModel> {
        // zip emits only after both downloads produce a value. Each is subscribed on io so they
        // run in parallel, and the paired resources are discarded.
        return Observable.zip(
            testRepository.downloadFile("https://cdn.streamhost.example/tmp/performans-test-dosyasi.np").subscribeOn(Schedulers.io()),
            testRepository.downloadFile("https://mirror.streamhost.example/tmp/performans-test-dosyasi.np").subscribeOn(Schedulers.io())
        ) { t1: Resource<Any>, t2: Resource<Any> ->
            t1 to t2
        }
            .map { { model: HomeModel -> model.copy(state = Idle) } }
            .startWith(initial())
            .onErrorResumeNext(::failure)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Helper function for Handling Success State
     * Note: if success needs to set values we can specify its subclass
     * as a parameter. In the case of cg test there is none so we use the
     * base class [Any](effectively untyped)
     */
    private fun success(resource: Resource<Any>): Observable<(HomeModel) -> HomeModel> =
        when (resource) {
            is Resource.Success -> Observable.just { it.copy(state = Idle) }
            is Resource.Failure -> Observable.just { it.copy(state = Idle) }
        }

    /**
     * Helper function for handling failure state. Immediately emit failure
     * to set the failure state, then emits idle to reset state to idle.
     */
    private fun failure(error: Throwable): Observable<(HomeModel) -> HomeModel> =
        Observable.just({ o -> o.copy(state = Failure(error)) }, { o -> o.copy(state = Idle) })

    /**
     * Helper function for setting initial state
     */
    private fun initial(): (model: HomeModel) -> HomeModel =
        { it.copy(state = Operation(-1)) }
}
