/*
 * Shows an invite screen whose subtitle and share link come from the view model's stored
 * InviteModel, and lets the user share that link through the system chooser. attach wires toolbar
 * back clicks to finish, invite-button clicks to a toast plus a share intent, and stored models to
 * render. render copies any non-empty InviteEntiity into dataSet, and loadIfNeeded sends the load
 * event only while dataSet is still EMPTY. When onChanged reports that constraints are available
 * again, it rechecks the initial load and clears snackbars.
 */
package com.melremex.vxstream.mobile.view.setting.invite

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.InviteModel
import com.melremex.vxstream.common.model.entity.InviteEntiity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.databinding.ViewInviteActivityBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.event.LoadInviteFriendPageEvent
import com.melremex.vxstream.mobile.mvvm.util.showSuccessToast
import com.melremex.vxstream.mobile.util.showError
import com.melremex.vxstream.mobile.wm.InviteActivityViewModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.plusAssign

class InviteActivity :
    AbsNetworkAwareActivity<InviteModel, InviteActivityViewModel, ViewInviteActivityBinding>(),
    InviteActivityView, (LayoutInflater) -> ViewBinding by ViewInviteActivityBinding::inflate {

    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Holds the last non-empty invite data rendered; while it is still EMPTY, loadIfNeeded
     * requests a load, and sharing sends EMPTY's url.
     */
    var dataSet: InviteEntiity = InviteEntiity.EMPTY

    @get:LayoutRes
    override val layoutRes = R.layout.view_invite_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        binding.viewTitle.text = toLocalized("str_invite_your_friends")
    }

    override fun attach() {
        super.attach()

        disposeBag += viewModel.state().map { state ->
            state is Operation && state.type == 1
        }.subscribe()


        disposeBag += bindNavigationBackEvent().subscribe {
            finish()
        }

        // The toast is anchored to the root view, cast to ViewGroup, and the shared link is read
        // from dataSet at click time.
        disposeBag += binding.btnInvite.clicks().subscribe {
            showSuccessToast(
                toLocalized("invite_link_copied"),
                binding.root as ViewGroup
            )
            shareIntent()

        }

        // Each stored model goes to render, which shows failures as errors and shows data only for
        // type 1 operations.
        disposeBag += viewModel.storage().subscribe { render(it) }

        checkIfInitialLoadNeeded()
    }

    private fun shareIntent() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, dataSet.hilalPlayUrl)
            type = "text/plain"
        }
        // A null title leaves the chooser with its default heading.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun render(model: InviteModel) {
        when (val state = model.state) {
            is Idle -> Unit
            is Failure -> showError(this, state.error)
            is Operation -> {
                // Only operations of type 1 carry data to display; any other operation type is
                // ignored.
                if (state.type == 1) {
                    render(model.data)
                }
            }
        }
    }

    override fun bindNavigationBackEvent(): Observable<Boolean> =
        binding.viewToolbar.navigationClicks().map { true }


    /**
     * A false value does nothing; a true one retries a missed initial load and removes stale
     * snackbars.
     */
    override fun onChanged(hasConstraintsAvailable: Boolean) {
        if (hasConstraintsAvailable) {
            checkIfInitialLoadNeeded()
            InfoSnackbar.clearSnackbars()
        }
    }

    private fun render(data: InviteEntiity) {
        // EMPTY emissions are skipped, so a blank model never wipes data already shown or resets
        // dataSet, which would make loadIfNeeded fire another load.
        if (data != InviteEntiity.EMPTY) {
            dataSet = data
            binding.tvTitle.text = data.textSubTitle
            binding.tvInviteLink.text = data.hilalPlayUrl
        }
    }

    /**
     * For example, after a failed first load dataSet is still EMPTY, so the event is sent again;
     * snackbars are cleared either way.
     */
    override fun loadIfNeeded() {
        if (dataSet == InviteEntiity.EMPTY) {
            accept(LoadInviteFriendPageEvent())
        }
        InfoSnackbar.clearSnackbars()
    }
}
