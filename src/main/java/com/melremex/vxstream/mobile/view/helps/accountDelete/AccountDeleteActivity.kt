/*
 * Hosts the account-deletion flow. On creation it sets the inflated binding's root as the content
 * view and, on a first start, places an AccountDeleteFragment into the container view, tagged with
 * that fragment's simple class name. setUp, loadIfNeeded and render do nothing, so the activity
 * only holds the fragment.
 */
package com.melremex.vxstream.mobile.view.helps.accountDelete

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.viewEntity.AccountDeleteModel
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityAccountDeleteBinding
import com.melremex.vxstream.mobile.wm.AccountDeleteActivityViewModel
import org.fs.architecture.mvi.common.Idle

class AccountDeleteActivity : AbsNetworkAwareActivity<AccountDeleteModel, AccountDeleteActivityViewModel, ActivityAccountDeleteBinding>(),
    AccountDeleteActivityView, (LayoutInflater) -> ViewBinding by ActivityAccountDeleteBinding::inflate {

    override val layoutRes: Int
        get() = R.layout.activity_account_delete

    override fun setUp(state: Bundle?) {

    }

    override fun loadIfNeeded() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set from binding.root after super.onCreate, so the container id used
        // below exists before the transaction runs.
        setContentView(binding.root)

        // This runs only on a first onCreate; on recreation with a saved state the
        // restored fragment is kept.
        if (savedInstanceState == null) {
            val fragment = AccountDeleteFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.accountDeleteFragmentContainerView, fragment, fragment::class.java.simpleName)
                .commit()
        }
    }

    /**
     * Neither Idle nor any other state changes the screen.
     */
    override fun render(model: AccountDeleteModel) {
        when (model.state) {
            is Idle -> {

            }
            else -> {}
        }
    }
}
