/*
 * Shows one page of a Quran page pager as an image. When the view is created, it asks its own view
 * model for the verses of the page index stored in its arguments. While the view is resumed, it
 * loads the success state's image URL into the page image through Glide. While the fragment is
 * resumed, a second collector sends each successful state to the parent's shared view model as the
 * visible item. Create it through newInstance, otherwise the page index defaults to 0.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view.pageView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.databinding.FragmentQuranPageBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.isSuccess
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranPagesContainerViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranPagesViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class QuranPageFragment : BaseMvvmFragment() {
    // binding
    lateinit var binding: FragmentQuranPageBinding

    // injections
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // view models
    val viewmodel: QuranPagesViewModel by viewModels { viewModelFactory }
    /**
     * This view model is scoped to the parent fragment, so all pages in one container share it.
     * requireParentFragment throws if this fragment is not inside another fragment.
     */
    val parentFragmentViewmodel: QuranPagesContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }

    /**
     * Falls back to 0 when there are no arguments or the key is absent.
     */
    private val argSelectedPosition by lazy { arguments?.getInt(KEY_SELECTED_POSITION) ?: 0 }
    /**
     * Holds the resumed-only collector so onPause can cancel it and onResume can replace it.
     */
    private var visibleItemJob: Job? = null
    fun observeViewModel() {
        viewmodel.verseListScreenViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            if (state is ScreenViewState.Loading) {

            } else if (state is ScreenViewState.Success) {
                loadImage(state.data.imageUrl)
            } else if (state is ScreenViewState.Error) {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cancels any leftover collector first, so repeated resumes never leave two of them
        // reporting the visible page.
        visibleItemJob?.cancel()
        visibleItemJob = lifecycleScope.launch {
            viewmodel.verseListScreenViewState.collectLatest { state ->
                if (state.isSuccess()){
                    val data = (state as ScreenViewState.Success).data
                    parentFragmentViewmodel.setVisibleItem(data)
                }
            }
        }
    }

    override fun onPause() {
        visibleItemJob?.cancel()
        visibleItemJob = null
        super.onPause()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuranPageBinding.inflate(inflater, container, false)
        // Runs on every view creation, so a recreated view requests the same page again.
        viewmodel.getVerses(argSelectedPosition)
        observeViewModel()
        return binding.root
    }

    private fun loadImage(data: String) {
        GlideApp.with(binding.ivQuranPages)
            .load(data)
            .into(object : CustomTarget<android.graphics.drawable.Drawable>() {
                override fun onResourceReady(
                    resource: android.graphics.drawable.Drawable,
                    transition: Transition<in android.graphics.drawable.Drawable>?
                ) {
                    // The image is set only when Glide delivers the drawable. onLoadCleared leaves
                    // the last image shown.
                    binding.ivQuranPages.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {

                }
            })

    }

    companion object {
        // Define the key
        private const val KEY_SELECTED_POSITION = "bundle.args.selected.page"


        @JvmStatic
        fun newInstance(position: Int): QuranPageFragment {
            val fragment = QuranPageFragment()
            val bundle = Bundle().apply {
                putInt(KEY_SELECTED_POSITION, position)
            }
            // Passing the position in the arguments bundle lets it survive when the system
            // recreates the fragment.
            fragment.arguments = bundle
            return fragment
        }
    }
}
