/*
 * Shows a paginated list of in-app messages and opens a detail dialog either for a tapped item or
 * for a message code passed in the arguments. The view model's screen-state flow feeds the
 * adapter's list differ. A scroll listener asks the view model for the next page, and the
 * isLoading flag blocks repeat requests until a Success or Error state arrives. newInstance stores
 * the optional code under the same key that messageCode reads. viewModelFactory must be injected
 * before messagesViewModel is first used.
 */
package com.melremex.vxstream.mobile.mvvm.messages.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.InAppMessageViewEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentInAppMessagesBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.dialog.InAppMessagesDialogFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.messages.adapter.InAppMessagesAdapter
import com.melremex.vxstream.mobile.mvvm.messages.viewmodel.InAppMessageViewModel
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.pray.util.recyclerDivider
import javax.inject.Inject

class InAppMessagesFragment : BaseMvvmFragment() {

    lateinit var binding: FragmentInAppMessagesBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that resources and the theme are read only once the fragment is attached; it is
     * first used in onCreateView.
     */
    private val horizontalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_search_horizontal_divider,
            context?.theme
        )
    }

    val messagesViewModel by viewModels<InAppMessageViewModel>(factoryProducer = { viewModelFactory })

    /**
     * Null when newInstance got no code, because the key is then never put into the bundle.
     */
    val messageCode by lazy { arguments?.getString("bundle.args.message.link") }

    private var isLoading = false
    /**
     * Incremented before each request, so the first scroll-triggered request asks for page 1.
     */
    private var currentPage = 0


    /**
     * Built at construction; the listener touches messagesViewModel only when an item is tapped,
     * by which time injection has happened.
     */
    var adapter: InAppMessagesAdapter =
        InAppMessagesAdapter(object : InAppMessagesAdapter.OnItemClickListener {
            override fun onItemClick(entity: InAppMessageViewEntity) {
                // The view model is told about the tapped entity before its dialog is shown.
                messagesViewModel.updateMessages(entity)
                InAppMessagesDialogFragment.newInstance(entity)
                    .show(childFragmentManager, "InAppMessagesDialogFragment")
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInAppMessagesBinding.inflate(inflater, container, false)

        binding.rvInAppMessages.adapter = adapter
        // If the drawable does not resolve, the list is shown without dividers.
        horizontalDivider?.let { it.recyclerDivider(binding.rvInAppMessages, 0) }

        // Both calls use binding, so they must come after the inflate above.
        setupRecyclerViewScrollListener()
        observeViewModel()

        binding.tvTitle.text = toLocalized("hilal_messages_title")
        binding.tvEmptyMessage.text = toLocalized("hilal.messages.no_messages")
        binding.tvEmptyMessageSub.text = toLocalized("hilal.messages.check_later")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the dialog with no entity, only the code, so the dialog has to find the message by
        // that code.
        if (messageCode != null)
            InAppMessagesDialogFragment.newInstance(null, messageCode)
                .show(childFragmentManager, "InAppMessagesDialogFragment")

        clickListener()
    }

    private fun clickListener() {
        binding.toolbar.setOnClickListener { activity?.onBackPressed() }
    }

    private fun observeViewModel() {
        messagesViewModel.messageViewState.collectWhenResumed(viewLifecycleOwner) { screenViewState ->
            when (screenViewState) {
                is ScreenViewState.Loading -> {}
                is ScreenViewState.Success -> {
                    // Cleared before the list is submitted so that the next scroll can request
                    // another page.
                    isLoading = false
                    adapter.recyclerListDiffer.submitList(screenViewState.data?.messages)
                    // Null data or null messages does not match here, so the visibility of the
                    // list and the empty container is left unchanged.
                    if (screenViewState.data?.messages?.size == 0) {
                        binding.rvInAppMessages.isVisible = false
                        binding.emptyMessageContainer.isVisible = true
                    }
                }
                is ScreenViewState.Error -> { isLoading = false }
                else -> {}
            }
        }
    }

    private fun setupRecyclerViewScrollListener() {
        binding.rvInAppMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Assumes the RecyclerView is given a LinearLayoutManager; any other manager makes
                // this cast throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // Request the next page when within three items of the end
                if (messagesViewModel.messageHasMore == true && !isLoading) {
                    // Example: 10 children visible, the first at position 8, and 20 items in total
                    // gives 10 + 8 = 18 ≥ 17, so the next page is requested.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount - 3) {
                        // Set before the request so that further onScrolled calls skip until the
                        // view model emits Success or Error.
                        isLoading = true
                        currentPage++
                        messagesViewModel.getMoreInMessages(currentPage, false)
                        Log.d("totalItemCount", totalItemCount.toString())
                    }
                }
            }
        })
    }

    companion object {

        @JvmStatic
        fun newInstance(iamCode: String? = null): InAppMessagesFragment {
            val fragment = InAppMessagesFragment()
            val arguments = Bundle()
            // With no code the bundle stays empty, so messageCode reads null and no dialog opens
            // on start.
            iamCode?.let { arguments.putString("bundle.args.message.link", iamCode) }
            fragment.arguments = arguments
            return fragment
        }
    }
}
