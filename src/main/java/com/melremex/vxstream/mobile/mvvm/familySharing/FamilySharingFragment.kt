/*
 * Shows the family sharing screen: the list of shared members, an invite button driven by server
 * state, and a sign-up card for users without an active subscription. onCreateView builds the
 * binding, then wires the adapter, click listeners, localized texts and view-model observers, and
 * finally applies the subscription check. The view model is the single source of data: each
 * observer reacts only to its own view-state stream while the view is resumed. Removing a member
 * goes through a confirmation dialog, and a successful removal triggers a reload of the screen
 * state.
 */
package com.melremex.vxstream.mobile.mvvm.familySharing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.viewEntity.FamilyShareInviteViewEntity
import com.melremex.vxstream.common.model.viewEntity.FamilySharingMemberViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.databinding.FragmentFamilySharingBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.dialog.CoreBaseDialog
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.familySharing.adapter.FamilySharingAdapter
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.isSuccess
import com.melremex.vxstream.mobile.mvvm.util.showErrorToast
import com.melremex.vxstream.mobile.mvvm.util.showSuccessToast
import com.melremex.vxstream.mobile.mvvm.extension.resolveActivityClearAllTasks
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import javax.inject.Inject

class FamilySharingFragment : BaseMvvmFragment() {

    lateinit var binding: FragmentFamilySharingBinding

    @Inject
    lateinit var validation: Validation

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, which reads viewModelFactory, so injection must have
     * happened before any observer or click handler touches viewModel.
     */
    val viewModel: FamilySharingViewModel by viewModels { viewModelFactory }

    /**
     * Created with the fragment and kept nullable so onDestroy can drop the reference; every use
     * goes through a safe call.
     */
    private var familySharingAdapter: FamilySharingAdapter? = FamilySharingAdapter(object :
        FamilySharingAdapter.OnItemClickListener {
        override fun onRemoveClicked(value: FamilySharingMemberViewEntity) {
            val shareFragment: CoreBaseDialog =
                CoreBaseDialog.newInstance(toLocalized("subscription_family_remove_question"))
            shareFragment.listener = object : CoreBaseDialog.DialogListener {
                override fun onPositiveClick() {
                    // A member without an id is not deleted, but the navigation on the next line
                    // still runs.
                    value.id?.let { viewModel.deleteMember(it) }
                    resolveActivityClearAllTasks(LandingActivity::class.java)
                }

                override fun onDismiss() {
                }
            }
            // The dialog is attached to childFragmentManager, so its lifecycle is tied to this
            // fragment.
            shareFragment.show(childFragmentManager, shareFragment::class.java.simpleName)
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFamilySharingBinding.inflate(inflater, container, false)
        // Order matters: the adapter must be attached before observers submit lists, and the
        // static invite text set here is later replaced by the server's buttonText.
        init()
        setClickListeners()
        uiTranslateLocalize()
        observers()
        // Runs last, so the subscription check decides which top-level layout is visible
        // regardless of what the earlier steps set.
        setup()
        return binding.root
    }

    private fun init() {
        binding.recyclerView.adapter = familySharingAdapter
    }

    private fun setClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.btnInvite.setOnClickListener {
            viewModel.getFamilySharingInvite()
        }

        binding.btnSubscribeNow.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), SubscriptionPlansActivity::class.java))
        }
    }

    private fun uiTranslateLocalize() = binding.apply {
        tvTitle.text = toLocalized("subscription_family_title")
        btnInvite.text = toLocalized("subscription_family_sharing_invite")



        //Unsubscribed Part
        tvTitleUnSubscribed.text = toLocalized("str_joint_action")
        tvDescriptionUnSubscribed.text = toLocalized("subscription_modals_become_vip_text_3")
        tvLiveInFullHD.text = toLocalized("highQuality")
        tvDownloadAndWatchOffline.text = toLocalized("watchOffline")
        tvAdFree.text = toLocalized("removeAds")
        tvCancelAnytime.text = toLocalized("str_cancel_anytime")
        tvSubscribeNow.text = toLocalized("str_become_vip")
    }


    private fun observers() {
        viewModel.familySharingUsersViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            if (state.isSuccess()) {
                // Only success states reach the adapter; loading and error states leave the
                // previously shown list in place.
                familySharingAdapter?.submitList(state.data)
            }
        }
        viewModel.deleteMemberViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenViewState.Error -> {
                    context?.let {
                        it.showErrorToast(
                            state.message.orEmpty(),
                            binding.root
                        )
                    }

                }

                is ScreenViewState.Loading -> {

                }

                is ScreenViewState.Success -> {
                    context?.let {
                        it.showSuccessToast(
                            toLocalized("subscription_family_member_removed"),
                            binding.root
                        )
                    }
                    // After a removal, the screen state is requested again so the description and
                    // invite button reflect the new member count.
                    viewModel.getFamilySharingViewState()
                }
            }
        }
        viewModel.familySharingViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            if (state.isSuccess()) {
                binding.tvDescription.text = state.data.actionText
                binding.btnInvite.text = state.data.inviteAction?.buttonText
                // Maps the server action to the button: WARNING and FAMILY_INVITE give an enabled
                // button, FAMILY_NEEDS_REMOVE shows it disabled, and any other value, including a
                // null action, hides it.
                when (state.data.inviteAction?.actionType?.getSafeActionType()) {
                    ActionType.WARNING, ActionType.FAMILY_INVITE -> {
                        binding.btnInvite.isEnabled = true
                        binding.btnInvite.isVisible = true
                    }
                    ActionType.FAMILY_NEEDS_REMOVE -> {
                        binding.btnInvite.isEnabled = false
                        binding.btnInvite.isVisible = true
                    }
                    else -> {
                        // A later state of WARNING, FAMILY_INVITE or FAMILY_NEEDS_REMOVE sets
                        // isVisible back to true, so hiding here is not permanent.
                        binding.btnInvite.isGone = true
                    }
                }
            }
        }
        viewModel.familySharingInviteViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            if (state.isSuccess()) {
                shareFamilyInvite(state.data)
            }
        }
    }

    private fun shareFamilyInvite(data: FamilyShareInviteViewEntity) {
        val text =
            "${data.message}" + "\n" + "\n" + "${data.joinUrl}" + "\n"
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"
        // Passing null as the title lets the system chooser use its default heading.
        binding.root.context.startActivity(Intent.createChooser(shareIntent, null))
    }

    private fun setup() = binding.apply {
        // With an active subscription nothing is changed here, so the layout's own default
        // visibility applies.
        if (!validation.checkHasActiveSubscription()) {
            llMain.isGone = true
            cvUnSubscribed.isVisible = true
        }
    }

    override fun onDestroy() {
        // Detaching the adapter from the RecyclerView before nulling the field keeps the view from
        // holding the last adapter instance.
        binding.recyclerView.adapter = null
        familySharingAdapter = null

        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun newInstance(): FamilySharingFragment {
            return FamilySharingFragment()
        }
    }
}
