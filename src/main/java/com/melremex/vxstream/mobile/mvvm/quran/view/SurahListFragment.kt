/*
 * Shows the surah list in a RecyclerView and opens a verses screen when a row is tapped. The view
 * model comes from the injected factory, so injection must finish before onCreateView first reads
 * viewmodel. Success states replace the adapter's list, while loading and error states leave the
 * current list as it is.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentSurahListBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.quran.adapter.SurahAdapter
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.SurahListViewModel
import javax.inject.Inject

class SurahListFragment : BaseMvvmFragment() {

    lateinit var binding: FragmentSurahListBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewmodel: SurahListViewModel by viewModels {
        viewModelFactory
    }

    /**
     * The adapter is created with the fragment and outlives each view; a tap passes the item id,
     * converted to Int, as the surah to open.
     */
    val adapter = SurahAdapter { data ->
        replaceFragment(
            VersesContainerFragment.newInstance(
                surahId = data.id.toInt(),
                openingType = VersesContainerOpeningType.SURAH
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSurahListBinding.inflate(
            inflater, container, false
        ).apply {
            rvSurah.adapter = adapter

            observeUI()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached before the view goes away.
        binding.rvSurah.adapter = null
        super.onDestroyView()
    }

    private fun observeUI() {
        // Collection is bound to the view's lifecycle, not the fragment's.
        viewmodel.surahListScreenViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenViewState.Loading -> {
                    // no-op
                }

                is ScreenViewState.Success -> {
                    adapter.submitList(state.data)
                }

                is ScreenViewState.Error -> {
                    // no-op
                }
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // When the fragment has no activity, the tap does nothing.
        activity?.let {
            val transaction = it.supportFragmentManager.beginTransaction()
            // The back stack entry lets the back button return to this list.
            transaction.addToBackStack(null)
            transaction.replace(R.id.container, fragment)
            transaction.commit()
        }
    }
}
