/*
 * Base for dialog fragments driven by an injected view model. The subclass creates its binding by
 * being a function from LayoutInflater to ViewBinding, and setUp runs once the host activity
 * exists. The view model attaches on every start and detaches on every stop, and reads the events
 * views push through accept from viewEvents while attached.
 */
package org.fs.architecture.mvi.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.jakewharton.rxrelay2.PublishRelay

import dagger.android.support.DaggerAppCompatDialogFragment

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel

abstract class AbstractDialogFragment<T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> : DaggerAppCompatDialogFragment(),
    (LayoutInflater) -> ViewBinding {

    private var _binding: VB? = null

    @Inject
    lateinit var viewModel: VM

    protected val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    private val viewEvents: PublishRelay<Event> by lazy { PublishRelay.create<Event>() }

    val binding get() = _binding!!

    abstract fun setUp(state: Bundle?)

    @get:LayoutRes
    abstract val layoutRes: Int

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        factory: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // invoke gets the fragment's own layoutInflater rather than the factory argument; binding
        // stays non-null from here until onDestroy.
        _binding = invoke(layoutInflater) as VB
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state wins over arguments, so on recreation setUp sees the saved bundle and on
        // first creation the arguments.
        setUp(savedInstanceState ?: arguments)
    }

    override fun onStart() {
        super.onStart()
        attach()
    }

    override fun onStop() {
        detach()
        super.onStop()
    }

    open fun isAvailable() = isAdded && activity !== null

    open fun context() = getContext()

    open fun supportFragmentManager() = childFragmentManager

    @CallSuper
    open fun attach() {
        viewModel.attach()
    }

    @CallSuper
    open fun detach() {
        // Own subscriptions are cleared, with the bag left reusable, before the view model stops
        // listening; a PublishRelay keeps nothing, so events accepted while detached are lost.
        disposeBag.clear()
        viewModel.detach()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    fun viewEvents(): Observable<Event> {
        return viewEvents.hide()
    }

    fun accept(event: Event) {
        viewEvents.accept(event)
    }
}
