/*
 * Shows dua categories as a two-column grid. The view model's category state is collected against
 * the view lifecycle, and a Success state sets the title and gives the categories to the adapter.
 * Tapping an item passes its id to ChaptersOfDuasFragment, which replaces this fragment and can be
 * popped back.
 */
package com.melremex.vxstream.mobile.mvvm.duas.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentDuasBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.duas.adapter.DuaChapterAdapter
import com.melremex.vxstream.mobile.mvvm.duas.viewmodel.DuasViewModel
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.listener.DuaOnItemClickListener
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import javax.inject.Inject

class DuasFragment : BaseMvvmFragment() {

    /**
     * Assigned in onCreateView before observeUI runs, because the collector writes to
     * binding.tvTitle.
     */
    lateinit var binding: FragmentDuasBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created with the fragment instance rather than the view, so the same adapter is attached to
     * each newly inflated RecyclerView; clicks deliver a category id string.
     */
    val adapter = DuaChapterAdapter(object : DuaOnItemClickListener{
        override fun onItemClick(id: String) {
            navigateToFragment(ChaptersOfDuasFragment.newInstance(id))
        }
    })
    /**
     * Created lazily from the injected factory on first access, so viewModelFactory must already
     * be injected when observeUI reads it.
     */
    val viewmodel: DuasViewModel by viewModels { viewModelFactory }
    private val itemDecoration = ViewAllPageItemDecoration()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDuasBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.rvDuas.adapter = adapter
        binding.rvDuas.setHasFixedSize(true)
        // Two columns; itemDecoration then adds 6dp on every side of each cell.
        binding.rvDuas.layoutManager = GridLayoutManager(requireContext(),2)
        binding.rvDuas.addItemDecoration(itemDecoration)
        observeUI()
        return binding.root
    }

    private fun observeUI() {
        // Bound to viewLifecycleOwner, not the fragment, so collection follows the current view
        // instance.
        viewmodel.duaCategoriesScreenViewState.collectWhenResumed(viewLifecycleOwner) { viewState ->
            when(viewState) {
                is ScreenViewState.Loading -> {

                }
                is ScreenViewState.Success -> {
                    binding.tvTitle.text = viewState.data.headerInfo.pageTitle
                    adapter.submitList(viewState.data.categories)

                }
                is ScreenViewState.Error -> {
                }
            }

        }

    }

    /**
     * Replaces R.id.container's content in the parent manager and records the transaction, so
     * pressing back returns to this grid.
     */
    private fun navigateToFragment(fragment: Fragment){
        parentFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)  // Add the transaction to the back stack
            .commit()
    }
}
