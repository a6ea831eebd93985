/*
 * Shows the verses of one surah or juz in a RecyclerView and lets the user play, share and
 * bookmark them. newInstance stores the id, surah id, opening type and optional verse number in
 * the arguments, and onCreateView reads them back, so the fragment must be created through it.
 * onCreateView attaches the adapter and scroll listeners, starts the first load through
 * VersesViewModel, then calls observeUI. observeUI shows each successful result, scrolls to the
 * requested verse once, and reloads when the parent container changes language or recitation. The
 * activity-wide QuranViewModel receives the player clicks, the top visible verse and the
 * playables, and it sends back the player state.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.viewEntity.VerseItemViewEntity
import com.melremex.pray.model.viewEntity.VerseSectionViewEntity
import com.melremex.vxstream.mobile.databinding.FragmentVersesBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.quran.adapter.StickyHeaderItemDecoration
import com.melremex.vxstream.mobile.mvvm.quran.adapter.VerseAdapter
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.VersesContainerViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.VersesViewModel
import javax.inject.Inject

class VersesFragment : BaseMvvmFragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            id: String,
            surahId: Int,
            verseNo: Int?,
            openingType: VersesContainerOpeningType
        ): VersesFragment {
            val fragment = VersesFragment()
            val args = Bundle()
            args.putString("bundle.args.id", id)
            args.putInt("bundle.args.surah.id", surahId)
            args.putSerializable("bundle.args.opening.type", openingType)
            // The verse number is stored only when given, so a missing key is how "no verse" is
            // passed to the verseNo property below.
            verseNo?.let { args.putInt("bundle.args.verse.no", it) }
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewmodel: VersesViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the parent fragment so all verse pages in the same container share its language,
     * translation and recitation settings; requireParentFragment throws if this fragment is not
     * hosted inside another fragment.
     */
    private val versesContainerViewModel: VersesContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Scoped to the activity, so the player state and top-item selection are shared across
     * fragments.
     */
    private val quranViewModel: QuranViewModel by activityViewModels{ viewModelFactory }
    /**
     * The listener and decoration references are kept only so onDestroyView can detach them from
     * the RecyclerView.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var topItemScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * A fragment field rather than view state, so a recreated view does not repeat the initial
     * jump to the requested verse.
     */
    private var scrolledToSelectedOnOpen = false
    private var stickyHeaderItemDecoration: StickyHeaderItemDecoration? = null

    lateinit var binding: FragmentVersesBinding
    /**
     * Built once per fragment instance. Its callbacks are, in order, an ignored one, play (the
     * clicked value becomes a seek position for the current playable), share and bookmark toggle.
     */
    val adapter = VerseAdapter(
        { _, _ ->
        },
        {
            quranViewModel.playClicked(viewmodel.getPlayable(), viewmodel.getVersePlayerSeekPosition(it))
        },
        {
            shareIntent(it)
        },
        {
            viewmodel.toggleBookmark(it)
        }
    )

    private val verseNo: Int? by lazy {
        // Int.MIN_VALUE is the default for a missing key and is mapped to null. With no verse
        // argument verseNo is null, and the one-time scroll in observeUI is skipped.
        arguments?.getInt("bundle.args.verse.no", Int.MIN_VALUE)?.takeIf { it != Int.MIN_VALUE }
    }

    var id: String = ""
    var surahId = -1
    var openingType = VersesContainerOpeningType.SURAH

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        id = arguments?.getString("bundle.args.id") ?: ""
        surahId = arguments?.getInt("bundle.args.surah.id") ?: -1
        openingType = arguments?.getSerializable("bundle.args.opening.type") as VersesContainerOpeningType
        binding = FragmentVersesBinding.inflate(inflater, container, false)
        binding.rvVerses.adapter = adapter

        // Only juz lists get the sticky header decoration and the header-hiding scroll listener.
        if (openingType == VersesContainerOpeningType.JUZ) {
           val stickyHeaderItemDecoration = StickyHeaderItemDecoration(adapter)
            this.stickyHeaderItemDecoration = stickyHeaderItemDecoration
            binding.rvVerses.addItemDecoration(stickyHeaderItemDecoration)

            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.apply {
                        val firstPosition = findFirstVisibleItemPosition()
                        // A header at the top is set GONE while isViewPartiallyVisible reports it
                        // partially visible (not fully, end points excluded), and VISIBLE
                        // otherwise.
                        if (adapter.isHeader(firstPosition)) {
                            val view = findViewByPosition(firstPosition)
                            // hidden while partially scrolled out of view
                            view?.apply {
                                visibility = if (isViewPartiallyVisible(this, false, false)) {
                                    View.GONE
                                } else {
                                    View.VISIBLE
                                }
                            }
                        }


                        val lastPosition = findLastVisibleItemPosition()

                        // Every other visible row is set back to VISIBLE, so a view hidden while
                        // it was the top header does not stay hidden after it is rebound lower in
                        // the list.
                        for (i in firstPosition + 1..lastPosition) {
                            findViewByPosition(i)?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            binding.rvVerses.addOnScrollListener(scrollListener!!)
        }

        topItemScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only the resumed fragment reports its top verse, so other fragments that are
                // still attached cannot overwrite the shared selection.
                if (isResumed) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()
                    val verseItemViewEntity = fillTopItem(firstVisibleItemPosition, recyclerView)
                    // The last adapter item is the footer appended in observeUI. When it is the
                    // first visible row nothing is reported: with 10 verse rows plus the footer,
                    // itemCount is 11 and position 10 is skipped.
                    if (firstVisibleItemPosition != layoutManager?.let { it.itemCount - 1 }) {
                        quranViewModel.setTopItemSelection(verseItemViewEntity)
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            // Resolves a position to a verse: a header recurses to the next position, a verse
            // returns its entity, and a footer or any other type yields null.
            private fun fillTopItem(position: Int?, recyclerView: RecyclerView): VerseItemViewEntity? {
                val visibleItem = position?.let { position ->
                    val version =
                        (recyclerView.adapter as? VerseAdapter)?.recyclerListDiffer?.currentList?.get(
                            position
                        )
                    when (version) {
                        is VerseSectionViewEntity.VerseHeader -> fillTopItem(position + 1, recyclerView)
                        is VerseSectionViewEntity.VerseItem -> version.verseItemViewEntity
                        else -> null
                    }
                }
                return visibleItem
            }
        }
        binding.rvVerses.addOnScrollListener(topItemScrollListener!!)

        // id must hold an integer, since it is parsed here and again on every reload and playable
        // registration.
        viewmodel.getVerses(
            id.toInt(),
            openingType = openingType,
            surahId = surahId,
            langCode = versesContainerViewModel.getLangCode()
        )
        observeUI()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops the listeners and decoration from acting on a destroyed view.
        stickyHeaderItemDecoration?.let { binding.rvVerses.removeItemDecoration(it) }
        scrollListener?.let { binding.rvVerses.removeOnScrollListener(it) }
        topItemScrollListener?.let { binding.rvVerses.removeOnScrollListener(it) }
        super.onDestroyView()
    }

    private fun observeUI() {
        collectWhenResumed(viewmodel.verseListScreenViewState, viewLifecycleOwner) { state ->
            if (state is ScreenViewState.Success) {
                // The adapter gets a copy with a footer row at the end, so indices in state.data
                // still match adapter positions for every real row.
                val list = ArrayList<VerseSectionViewEntity>()
                list.addAll(state.data)
                list.add(VerseSectionViewEntity.SwipeLayoutInformation("1"))
                adapter.submitList(list)
                // Runs on every successful load, before the one-time verse scroll below, which can
                // then move the list again.
                scrollToSurahPosition(state.data)

                // Scroll to the requested initial verse once
                if (!scrolledToSelectedOnOpen) {
                    scrolledToSelectedOnOpen = true
                    verseNo?.let { verseNoVal ->
                        val targetPath = "$surahId:$verseNoVal"
                        val targetIdx = state.data.indexOfFirst {
                            it is VerseSectionViewEntity.VerseItem &&
                                    it.verseItemViewEntity?.pathOnQuran == targetPath
                        }
                        if (targetIdx >= 0) {
                            // Juz mode scrolls one item earlier
                            val scrollIdx = if (openingType == VersesContainerOpeningType.JUZ) targetIdx - 1 else targetIdx
                            binding.rvVerses.scrollToPosition(scrollIdx.coerceIn(0, state.data.size - 1))
                        }
                    }
                }

                val playable = viewmodel.getPlayable()
                if (playable != null) {
                    // Registers the current playable with the shared QuranViewModel under this
                    // fragment's id.
                    quranViewModel.addPlayableToHashMap(id.toInt(), playable)
                }
            }
        }
        collectWhenResumed(quranViewModel.playerQuranPlayerStateViewEntity, viewLifecycleOwner) { quranPlayerStateViewEntity ->
            viewmodel.changePlayingItem(quranPlayerStateViewEntity)
        }

        collectWhenResumed(quranViewModel.scrollToPlayingItemViewState, viewLifecycleOwner) { _ ->
            when (val screenState = viewmodel.verseListScreenViewState.value) {
                is ScreenViewState.Success -> {
                    screenState.data.forEachIndexed { index, verseSectionViewEntity ->
                        if (verseSectionViewEntity is VerseSectionViewEntity.VerseItem) {
                            if (verseSectionViewEntity.verseItemViewEntity?.isSlected == true)
                                binding.rvVerses.scrollToPosition(index)
                        }
                    }
                }
                else -> {}
            }
        }

        // A language change reloads with the new code. The transliteration and translation flags
        // below only update the loaded verses.
        collectWhenResumed(versesContainerViewModel.languageCodeSharedFlow, viewLifecycleOwner) { languageCode ->
            viewmodel.getVerses(
                id.toInt(),
                openingType = openingType,
                surahId = surahId,
                langCode = languageCode,
            )
        }

        collectWhenResumed(versesContainerViewModel.transliterationEnabled, viewLifecycleOwner) { enabled ->
            viewmodel.updateTransliteration(enabled)
        }

        collectWhenResumed(versesContainerViewModel.translationEnabled, viewLifecycleOwner) { enabled ->
            viewmodel.updateTranslation(enabled)
        }

        // The reload keeps the current language code and passes the recitation id from the emitted
        // state.
        collectWhenResumed(versesContainerViewModel.recitationChanged, viewLifecycleOwner) { recitationState ->
            // Reload verses with new recitation
            viewmodel.getVerses(
                id.toInt(),
                openingType = openingType,
                surahId = surahId,
                langCode = versesContainerViewModel.getLangCode(),
                recitationId = recitationState.id
            )
        }
    }


    /**
     * Scrolls to the row whose id equals surahId as text, but only when no verse is selected, so a
     * playing verse is not scrolled away from. If no row matches, nothing moves.
     */
    private fun scrollToSurahPosition(data: List<VerseSectionViewEntity>) {
        val itemPlaying = data.firstOrNull {
            it is VerseSectionViewEntity.VerseItem
                    && it.verseItemViewEntity?.isSlected == true
        }
        val scrollToPosition = data.indexOfFirst { it.id == surahId.toString() }
        if (scrollToPosition != -1 && itemPlaying==null) {
            binding.rvVerses.scrollToPosition(scrollToPosition)
        }
    }


    private fun shareIntent(text: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"
        // A null chooser title leaves the system chooser untitled.
        startActivity(Intent.createChooser(sendIntent, null))
    }

}
