/*
 * Base bottom-sheet dialog fragment on the same MVI pattern: Dagger injects it in onAttach, invoke
 * builds the view binding in onCreateView, and setUp runs after the activity is created, with the
 * saved state or the arguments. The view model is attached on start, and on stop disposeBag is
 * cleared and the view model detached. Events enter through accept and leave through viewEvents.
 * As HasAndroidInjector, it hands its injected dispatching injector to nested fragments.
 */
package org.fs.architecture.mvi.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxrelay2.PublishRelay

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel

abstract class AbstractBottomSheetDialogFragment<T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> : BottomSheetDialogFragment(),
    HasAndroidInjector, (LayoutInflater) -> ViewBinding {

    private var _binding: VB? = null

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: VM

    protected val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    private val viewEvents: PublishRelay<Event> by lazy { PublishRelay.create<Event>() }

    val binding get() = _binding!!

    open fun setUp(state: Bundle?) {}

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel and androidInjector are set before
        // any later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        factory: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding comes from the fragment's layoutInflater property, and the factory and
        // container parameters are not used.
        _binding = invoke(layoutInflater) as VB
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUp(savedInstanceState ?: arguments)
    }

    @CallSuper
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        // This routes through show(transaction, tag), so both overloads add the fragment under the
        // tag and commit.
        show(transaction, tag)
    }

    override fun onStart() {
        super.onStart()
        attach()
    }

    override fun onStop() {
        detach()
        super.onStop()
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return transaction.add(this, tag).commit()
    }

    open fun finish() {}

    /**
     * True only while the fragment is added to an activity.
     */
    open fun isAvailable() = isAdded && activity !== null

    open fun stringResource(@StringRes stringRes: Int): String = getString(stringRes)

    open fun context() = getContext()

    /**
     * Returns the child fragment manager, so fragments shown from here nest inside this sheet.
     */
    open fun supportFragmentManager() = childFragmentManager

    @CallSuper
    open fun attach() {
        viewModel.attach()
    }

    @CallSuper
    open fun detach() {
        disposeBag.clear()
        viewModel.detach()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    open fun viewEvents(): Observable<Event> {
        return viewEvents.hide()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    fun accept(event: Event) {
        viewEvents.accept(event)
    }
}
