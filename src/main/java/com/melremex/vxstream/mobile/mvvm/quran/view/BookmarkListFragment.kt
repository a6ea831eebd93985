/*
 * Shows the user's Quran bookmarks as a list, or an empty-state panel when there are none. While
 * the view is at least STARTED, it collects the view model's bookmark state, switches between the
 * RecyclerView and the no-data layout, and passes a fresh copy of the list to the adapter. Tapping
 * a row's bookmark button asks the view model to remove that bookmark. Any other tap on a row
 * replaces the container with a verse view opened at that bookmark's surah and verse.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.model.BookmarkedItem
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentBookmarkListBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.quran.adapter.BookmarkAdapter
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.BookmarkListViewModel
import com.melremex.vxstream.mobile.mvvm.util.CommonItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch

class BookmarkListFragment : BaseMvvmFragment() {

    lateinit var binding: FragmentBookmarkListBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily from viewModelFactory, so it must not be read before that field is set; the
     * adapter's lambda only reads it when a row is tapped.
     */
    val viewmodel: BookmarkListViewModel by viewModels { viewModelFactory }

    /**
     * The callback gets the tapped item and the clicked view, and the view's id picks between
     * removing the bookmark and navigating.
     */
    val adapter = BookmarkAdapter { item, v ->

        if (v.id == R.id.btBookmark) {

            viewmodel.removeBookmark(item)
        } else {
            (activity)?.supportFragmentManager
                ?.run {
                    beginTransaction().apply {
                        // Adding the replacement to the back stack lets Back return to this list.
                        addToBackStack(null)
                        replace(
                            R.id.container,
                            VersesContainerFragment.newInstance(
                                surahId = item.suraId,
                                verseNo = item.verseNo,
                                openingType = VersesContainerOpeningType.SURAH
                            )
                        )
                        commit()

                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookmarkListBinding.inflate(inflater, container, false)

        binding.rvData.adapter = adapter
        binding.rvData.addItemDecoration(
            CommonItemDecoration(bottomSpace = 16.dpToPx())
        )

        // Collection is bound to viewLifecycleOwner and uses binding, so it runs after inflation;
        // it stops below STARTED and restarts when the view starts again.
        observeUI()

        localizeUi()
        return binding.root
    }

    private fun localizeUi() = with(binding) {
        tvdesc.text = "pray.quran.to_add_bookmark".toLocalized()
        tvTitle.text = "pray.quran.no_bookmarks".toLocalized()
        tvdesc2.text = "pray.quran.in _the_verse".toLocalized()
    }

    private fun observeUI() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewmodel.bookmarkListState.collect {
                    // A null list and an empty list both show the empty-state panel; the adapter
                    // keeps its old items but they stay hidden.
                    if (!it.isNullOrEmpty()) {
                        binding.rvData.visibility = View.VISIBLE
                        binding.clNoData.visibility = View.GONE
                        // Each emission submits a new ArrayList instance, so the adapter never
                        // receives the same list reference it already holds.
                        adapter.submitList(arrayListOf<BookmarkedItem>().apply {
                            addAll(it)
                        })

                    } else {
                        binding.rvData.visibility = View.GONE
                        binding.clNoData.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
