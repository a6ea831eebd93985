/*
 * Shows the chapters of duas for the id passed in the fragment arguments, and opens a chapter's
 * duas when a row is tapped. onCreateView inflates the binding, asks the view model to load the
 * chapters, and attaches the adapter and divider. It then collects two view-model streams: the
 * chapter list fills the adapter and the header text sets the title. Tapping a row replaces the
 * shared container with DuasByChapterFragment and adds the change to the back stack.
 */
package com.melremex.vxstream.mobile.mvvm.duas.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.pray.model.viewEntity.DuaSectionViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentChapterOfDuasBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.duas.adapter.DuaAdapter
import com.melremex.vxstream.mobile.mvvm.duas.viewmodel.ChaptersOfDuasViewModel
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.listener.DuaOnItemClickListener
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.pray.util.recyclerDivider
import javax.inject.Inject

class ChaptersOfDuasFragment : BaseMvvmFragment() {

    lateinit var binding: FragmentChapterOfDuasBinding

    /**
     * Read lazily from the bundle that newInstance builds; it is null when the fragment was
     * created without that bundle.
     */
    private val argId: String? by lazy {
        arguments?.getString(DUA_ID_KEY)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The drawable may fail to resolve to null, which is why it is applied through a null check
     * below.
     */
    private val verticalDivider by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.divider_chapter, context?.theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChapterOfDuasBinding.inflate(inflater, container, false)
        // Runs before the streams are collected, so the load request is already sent when
        // observation begins. viewModel resolves through the injected factory here, so injection
        // must have happened by this point.
        init()

        binding.toolbar.setNavigationOnClickListener {
            // Passes the tap to the activity's back handling rather than closing the fragment
            // directly.
            requireActivity().onBackPressed()
        }

        binding.rvChapters.adapter = adapter
        verticalDivider?.let {
            it.recyclerDivider(binding.rvChapters)
        }

        observeUI()
        return binding.root
    }

    val viewModel: ChaptersOfDuasViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Built with the fragment instance, before any view exists, so the same adapter is reattached
     * each time the view is recreated.
     */
    val adapter = DuaAdapter( object: DuaOnItemClickListener {
        override fun onItemClick(chapterId: String) {
            // The chapter id is passed as both the chapter argument and the dua argument, with the
            // ALL_DUAS open type.
            val fragment = DuasByChapterFragment.newInstance(chapterId, chapterId, DuasByChapterFragment.DuaPageOpenType.ALL_DUAS)
            navigateToFragment(fragment)
        }
    })

    private fun init() {
        // The argument must be present and numeric: a missing value fails at the non-null
        // assertion, and text such as "abc" fails in toInt.
        viewModel.getChapterList(argId?.toInt()!!)
    }

    private fun observeUI() {
        collectWhenResumed(
            viewModel.duaChaptersScreenViewState,
            viewLifecycleOwner
        ) { screenViewState ->
            when (screenViewState) {
                is ScreenViewState.Error -> {

                }
                is ScreenViewState.Loading -> {

                }
                is ScreenViewState.Success<*> -> {
                    // Error and Loading leave the screen unchanged. The cast assumes that every
                    // Success from this stream carries a list of DuaSectionViewEntity.
                    adapter.submitList(screenViewState.data as List<DuaSectionViewEntity>)
                }
            }
        }

        collectWhenResumed(
            viewModel.headerInfoScreenViewState,
            viewLifecycleOwner
        ) { screenViewState ->
            screenViewState?.let {
                // Null header values are skipped, so the previous title stays.
                binding.tvTitle.text = it
            }
        }
    }

    private fun navigateToFragment(fragment: Fragment) {
        // Adding to the back stack lets the back button return to this chapter list.
        parentFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {

        private const val DUA_ID_KEY = "DUA_ID"

        fun newInstance(
            id: String
        ): ChaptersOfDuasFragment {
            val fragment = ChaptersOfDuasFragment()
            val args = Bundle()
            args.putString(DUA_ID_KEY, id)
            fragment.arguments = args
            return fragment
        }

    }
}
