/*
 * Shows the details of one in-app message in a dialog whose view model is shared with the parent
 * fragment. newInstance puts a message entity, a message id string, or both into the arguments.
 * onViewCreated uses each value that is present to ask the view model for the message detail and
 * for the read call. It then collects the detail state, which fills the title, description, image
 * and action button. Tapping the button sends the route to the dashboard navigation channel and
 * closes the dialog.
 */
package com.melremex.vxstream.mobile.mvvm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melremex.vxstream.common.model.viewEntity.InAppMessageViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.DialogFragmentInAppMesssagesBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmDialogFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.messages.viewmodel.InAppMessageViewModel
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.navigation.navigator.SuperAppDashboardNavigator
import javax.inject.Inject
import org.fs.architecture.mvi.util.isNullOrEmpty

class InAppMessagesDialogFragment : BaseMvvmDialogFragment() {

    private lateinit var binding: DialogFragmentInAppMesssagesBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read from the arguments on first access, so it has to be used after newInstance has set
     * them. It is null when no entity was passed.
     */
    private val entity: InAppMessageViewEntity? by lazy {
        arguments?.getParcelable("message")
    }

    private val messageId: String? by lazy {
        arguments?.getString("bundle.args.message.link")
    }

    /**
     * Scoped to the parent fragment, so the parent and this dialog share one instance.
     * requireParentFragment throws if the dialog is not hosted inside a fragment.
     */
    val viewmodel: InAppMessageViewModel by viewModels<InAppMessageViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )


    override fun getTheme(): Int = R.style.RoundedDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The safe calls skip this when there is no dialog window yet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogFragmentInAppMesssagesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id string must be a decimal integer, or toInt throws NumberFormatException. In this
        // path the read call is made without any check on read status.
        messageId?.let { id ->
            viewmodel.getInAppMessageDetail(id.toInt())
            viewmodel.getReadMessage(id.toInt())
            observeInAppMessageDetail()
        }

        // If both arguments are present, this block runs as well. That repeats the requests and
        // adds a second set of collectors.
        entity?.let {
            viewmodel.getInAppMessageDetail(it.id)
            // Only unread messages trigger the read request.
            if (!it.detailisRead) {
                viewmodel.getReadMessage(it.id)
            }
            observeInAppMessageDetail()
        }
    }

    private fun observeInAppMessageDetail() {
        viewmodel.messageDetailViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenViewState.Loading -> {}
                is ScreenViewState.Success -> {
                    with(binding)
                    {
                        state.data?.run {
                            tvTitle.text = title
                            tvDescription.text = description
                            btnTryItOut.text = buttonText
                            btnTryItOut.visibility =
                                if (buttonText.isNullOrEmpty() || routeUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                            isRead = true

                            // The image is loaded into ivImage with the fragment's context.
                            Glide.with(requireContext()).load(bigImage).into(ivImage)
                            btnTryItOut.setOnClickListener {
                                isRead = true
                                // A navigation failure is only logged. dismiss sits outside the
                                // try, so the dialog still closes.
                                try {
                                    SuperAppDashboardNavigator.NavigationChannels.sendNavigationToDashboard(routeUrl)
                                } catch (e: Exception) {
                                    Log.e("InAppMessagesDialog", "Error while opening intent", e)
                                }
                                dismiss()
                            }
                        }
                    }
                }

                is ScreenViewState.Error -> {}
            }
        }

        viewmodel.messageReadViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenViewState.Success -> state.data
                is ScreenViewState.Loading -> {}
                is ScreenViewState.Error -> {}
            }

        }
    }


    companion object {
        @JvmStatic
        fun newInstance(
            message: InAppMessageViewEntity? = null,
            messageId: String? = null
        ): InAppMessagesDialogFragment {
            // Each key must match the key read by the lazy properties above. A null value is
            // stored under its key in the same way.
            return InAppMessagesDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("message", message)
                    putString("bundle.args.message.link", messageId)

                }
            }
        }
    }

}
