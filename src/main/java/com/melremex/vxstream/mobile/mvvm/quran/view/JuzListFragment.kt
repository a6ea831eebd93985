/*
 * Shows the juz list in a RecyclerView, filled from the view model's screen state, and on an item
 * tap swaps in a VersesContainerFragment opened in JUZ mode. The view model is built lazily from
 * the injected factory, so injection must run before viewmodel is first read. State is collected
 * against the view lifecycle, starting from onCreateView.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.mobile.databinding.FragmentJuzListBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.quran.adapter.VerseAdapter
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.JuzViewModel
import javax.inject.Inject

class JuzListFragment : BaseMvvmFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentJuzListBinding

    /**
     * Lazy delegate: viewModelFactory is read only on first access, which happens in observeUI.
     */
    val viewmodel: JuzViewModel by viewModels { viewModelFactory }

    /**
     * The tapped item is passed as its string form together with its index.
     */
    val adapter = VerseAdapter(
        onItemClick = { item, index ->
            replaceFragment(
                VersesContainerFragment.newInstance(
                    item.toString(),
                    index,
                    null,
                    VersesContainerOpeningType.JUZ
                ),
            )
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentJuzListBinding.inflate(
            inflater,
            container,
            false
        )

        observeUI()

        binding.recyclerView.adapter = adapter

        return binding.root
    }


    private fun observeUI() {
        viewmodel.juzListScreenViewState.collectWhenResumed(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenViewState.Error -> {

                }

                is ScreenViewState.Loading -> {}
                is ScreenViewState.Success -> {
                    // Only Success updates the list; Error and Loading leave the last submitted
                    // list on screen.
                    adapter.submitList(state.data)


                }
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        // When the fragment is detached, activity is null and no navigation happens.
        activity?.supportFragmentManager?.let {
            val ft = it.beginTransaction()
            // Keeps the list on the back stack so Back returns to it.
            ft.addToBackStack(null)
            ft.replace(com.melremex.vxstream.mobile.R.id.container, fragment)
            ft.commit()

        }
    }

}
