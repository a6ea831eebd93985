package org.fs.architecture.mvi.core

import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

import com.jakewharton.rxrelay2.PublishRelay

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel

abstract class AbstractActivity<T : Model<*>, VM : ViewModel<T>> : AppCompatActivity (), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: VM

    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    private val viewEvents: PublishRelay<Event> by lazy { PublishRelay.create<Event>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate so that viewModel and androidInjector are set when
        // fragments restored inside super.onCreate ask for injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Attaches in onStart and detaches in onStop, so the view model is attached only while the
        // activity is started.
        attach()
    }

    override fun onStop() {
        detach()
        super.onStop()
    }

    @CallSuper
    override fun finish() {
        super.finish()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    fun accept(event: Event) {
        viewEvents.accept(event)
    }

    fun viewEvents(): Observable<Event> {
        // hide() keeps callers from casting back to the relay; events enter only through accept.
        return viewEvents.hide()
    }

    @CallSuper
    private fun attach() {
        viewModel.attach()
    }

    @CallSuper
    private fun detach() {
        // clear() rather than dispose() keeps the bag usable again after the next onStart.
        disposeBag.clear()
        viewModel.detach()
    }
}
