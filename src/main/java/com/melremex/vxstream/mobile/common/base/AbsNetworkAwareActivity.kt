/*
 * Base activity that ties initial loading to network and proxy checks and reacts to a forced
 * logout. attach registers it with the shared ConstraintManager and subscribes to the force-login
 * variable, and detach unregisters it. Each onChanged callback runs checkIfInitialLoadNeeded,
 * which hides both error layouts, then either calls the subclass's loadIfNeeded or shows the proxy
 * or no-connection layout with a localized message.
 */
package com.melremex.vxstream.mobile.common.base

import android.view.View
import com.melremex.pray.widget.ErrorLayout
import com.melremex.vxstream.common.model.entity.ForceLogin
import com.melremex.vxstream.common.repo.UtilRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.download.ConstraintManager
import com.melremex.vxstream.mobile.common.download.ConstraintManagerCallback
import com.melremex.vxstream.mobile.common.download.ConstraintManagerImp
import com.melremex.pray.util.resolveActivityClearAllTasks
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.LandingActivity
import javax.inject.Inject
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.util.plusAssign
import androidx.viewbinding.ViewBinding

abstract class AbsNetworkAwareActivity<T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> :
    AbsBaseActivity<T, VM, VB>(), ConstraintManagerCallback {

    @Inject lateinit var utilRepository: UtilRepository
    @Inject lateinit var forcelogin: Variable<ForceLogin>

    /**
     * Lazy so the lateinit utilRepository is read only on first use, in attach.
     */
    protected val constraintManager: ConstraintManager by lazy { ConstraintManagerImp.shared(this, utilRepository) }

    private val viewNoInternetLayout by lazy { findViewById<ErrorLayout>(R.id.viewNoInternetLayout) }
    private val viewProxyLayout by lazy { findViewById<ErrorLayout>(R.id.viewProxyLayout) }

    override fun attach() {
        super.attach()
        // Paired with the removal in detach so the shared manager stops calling back into this
        // activity once it is detached.
        constraintManager.addConstraintManagerCallback(this)

        /**
         * When force login get triggered clear the login data
         * and navigate away to the landing page
         */
        disposeBag += forcelogin.asObservable().subscribe {
            // The variable is reset to EMPTY before acting so the handled trigger does not stay
            // set; then login data is cleared and the task stack is replaced with the landing
            // screen.
            if (it.value) {
                forcelogin.value = ForceLogin.EMPTY
                utilRepository.clearLoginData()
                resolveActivityClearAllTasks(LandingActivity::class.java)
            }
        }
    }

    override fun detach() {
        super.detach()
        constraintManager.removeConstraintManagerCallback(this)
    }

    override fun onChanged(hasConstraintsAvailable: Boolean) {
        checkIfInitialLoadNeeded()
    }

    /**
     * The proxy check comes first: when proxies are not allowed, only the proxy layout shows,
     * whatever the connection state.
     */
    open fun checkIfInitialLoadNeeded() {
        clearErrorLayout()
        if (utilRepository.isNetworkProxyAllowed()) {
            when {

                utilRepository.isNetworkAvailable() -> {
                    loadIfNeeded()
                    clearErrorLayout()
                }
                /**
                 * Show error layout because there is no connection
                 */
                else -> {
                    // Both layouts were hidden at the start, so only the no-connection layout ends
                    // up visible.
                    viewNoInternetLayout.visibility = View.VISIBLE

                    showInfo(
                        "str_error_no_connection_title".toLocalized(),
                        "str_error_no_connection_sub_title".toLocalized()
                    )
                }
            }
        } else {
            viewProxyLayout.visibility = View.VISIBLE
            showInfo(
                "str_error_proxy_title".toLocalized(),
                "str_error_proxy_sub_title".toLocalized()
            )
        }
    }

    /**
     * Both views come from lazy findViewById lookups, so the content view must contain these ids
     * by the first call.
     */
    open fun clearErrorLayout() {
        viewNoInternetLayout.visibility = View.GONE
        viewProxyLayout.visibility = View.GONE
    }

    protected abstract fun loadIfNeeded()
}
