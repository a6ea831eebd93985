/*
 * Base activity that decides, on each connectivity constraint change, whether to load content or
 * to show a proxy or no-internet error layout. Between attach and detach it is registered as a
 * callback on a shared ConstraintManager, and it listens to an injected force-login flag.
 * Subclasses supply loadIfNeeded and a layout containing viewNoInternetLayout and viewProxyLayout.
 */
package com.melremex.pray.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.melremex.pray.R
import com.melremex.pray.util.observable.ConstraintManager
import com.melremex.pray.util.observable.ConstraintManagerCallback
import com.melremex.pray.util.observable.ConstraintManagerImp
import com.melremex.pray.widget.ErrorLayout
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.entity.ForceLogin
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.util.Variable
import javax.inject.Inject
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.util.plusAssign

abstract class AbsNetworkAwareActivity<T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> :
    AbsBaseActivity<T, VM, VB>(), ConstraintManagerCallback {

    @Inject
    lateinit var forcelogin: Variable<ForceLogin>

    @Inject
    lateinit var utilRepository: UtilRepository

    protected val constraintManager: ConstraintManager by lazy {
        ConstraintManagerImp.shared(
            this, utilRepository
        )
    }

    override fun attach() {
        super.attach()
        constraintManager.addConstraintManagerCallback(this)
        // A true flag is consumed by resetting it to ForceLogin.EMPTY, and then stored login data
        // is cleared; the subscription is held in disposeBag.
        disposeBag += forcelogin.asObservable().subscribe {
            if (it.value) {
                forcelogin.value = ForceLogin.EMPTY
                utilRepository.clearLoginData()
            }
        }
    }

    override fun detach() {
        super.detach()
        constraintManager.removeConstraintManagerCallback(this)
    }

    /**
     * The reported flag is not read, so every change re-runs the full check and dismisses any
     * shown snackbars.
     */
    override fun onChanged(hasConstraintsAvailable: Boolean) {
        checkIfInitialLoadNeeded()
        InfoSnackbar.clearSnackbars()
    }

    /**
     * Proxy permission is checked before connectivity, and both layouts are hidden first. With
     * proxy allowed and no network, only viewNoInternetLayout ends visible; with proxy disallowed,
     * only viewProxyLayout shows and network state is never consulted.
     */
    open fun checkIfInitialLoadNeeded() {
        clearErrorLayout()
        if (utilRepository.isNetworkProxyAllowed()) {
            if (utilRepository.isNetworkAvailable()) {
                loadIfNeeded()
                clearErrorLayout()
            } else
                viewNoInternetLayout.visibility = View.VISIBLE
        } else viewProxyLayout.visibility = View.VISIBLE
    }

    open fun clearErrorLayout() {
        viewNoInternetLayout.visibility = View.GONE
        viewProxyLayout.visibility = View.GONE
    }

    protected abstract fun loadIfNeeded()

    // ErrorLayout with NoInternet / Proxy layout status

    private val viewNoInternetLayout: ErrorLayout by lazy {
        findViewById(R.id.viewNoInternetLayout)
    }

    private val viewProxyLayout: ErrorLayout by lazy {
        findViewById(R.id.viewProxyLayout)
    }
}
