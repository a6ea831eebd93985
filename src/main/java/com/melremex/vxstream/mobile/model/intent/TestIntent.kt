package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.HomeModel
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.TestRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.fs.architecture.mvi.common.ObservableIntent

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
            .map { initial() }
            .onErrorResumeNext(::failure)
            .subscribeOn(Schedulers.io())
    }
}
