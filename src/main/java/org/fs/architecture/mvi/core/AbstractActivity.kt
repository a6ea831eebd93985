/*
 * Base activity for MVI screens: Dagger injects the view model, the subclass builds its view
 * binding when invoked with the layout inflater, and setUp receives the saved state or the intent
 * extras. The view model is attached in onStart, and in onStop the activity clears disposeBag and
 * detaches the view model. Events enter through accept and reach subscribers of viewEvents.
 */
package org.fs.architecture.mvi.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.jakewharton.rxrelay2.PublishRelay

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel

/**
 * Implementing a LayoutInflater-to-binding function makes invoke the subclass hook that creates
 * the binding in onCreate.
 */
abstract class AbstractActivity<T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> : DaggerAppCompatActivity (),
    (LayoutInflater) -> ViewBinding {

    @Inject
    lateinit var viewModel: VM

    /**
     * It is cleared, not disposed, on each stop, so subscriptions added again after a restart
     * still work.
     */
    val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    private val viewEvents: PublishRelay<Event> by lazy { PublishRelay.create<Event>() }

    /**
     * Null before onCreate and after onDestroy; binding throws then.
     */
    protected var _binding: VB? = null

    val binding get() = _binding!!

    abstract fun setUp(state: Bundle?)

    @get:LayoutRes
    abstract val layoutRes: Int

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects inside super.onCreate, before fragments restored there
        // ask for injection.
        super.onCreate(savedInstanceState)
        // The cast to VB is unchecked, so invoke must return the subclass's own binding type.
        _binding = invoke(layoutInflater) as VB
        setContentView(binding.root)
        // Saved state takes priority; on first creation setUp receives the intent extras instead.
        setUp(savedInstanceState ?: intent?.extras)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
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

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    open fun isAvailable() = !isFinishing && !isDestroyed

    open fun context(): Context? = this

    open fun supportFragmentManager(): FragmentManager = supportFragmentManager

    fun accept(event: Event) {
        viewEvents.accept(event)
    }

    fun viewEvents(): Observable<Event> {
        // hide() exposes the relay as a plain Observable, so subscribers cannot push events into
        // it.
        return viewEvents.hide()
    }

    @CallSuper
    protected open fun attach() {
        viewModel.attach()
    }

    @CallSuper
    protected open fun detach() {
        disposeBag.clear()
        viewModel.detach()
    }
}
