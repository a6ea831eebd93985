/*
 * Shows Quran pages in a swipeable pager, with a title that opens a page picker and a small player
 * for the audio of the current page. The starting page comes from the arguments, either a page
 * number or a selected verse, and is mirrored as 604 minus the page when the layout is not
 * right-to-left; the picker uses the same mirroring. Media callbacks from the base class update
 * the title text, the play button and the seek bar, and a coroutine reads the playback position
 * every 500 ms while audio plays. The binding and adapter are only valid between onCreateView and
 * onDestroyView.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view.pageView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import com.melremex.pray.model.viewEntity.VerseItemViewEntity
import com.melremex.pray.model.viewEntity.VersesItemListViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.FragmentQuranPagesContainerBinding
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.music.AbstractMusicFragment
import com.melremex.vxstream.mobile.mvvm.quran.adapter.QuranPagesViewPagerAdapter
import com.melremex.vxstream.mobile.mvvm.quran.view.pageBottomSheet.QuranPageSelectionBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranPagesContainerViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class QuranPagesContainerFragment : AbstractMusicFragment() {

    companion object {

        @JvmStatic
        fun newInstance(selectedVerse: VerseItemViewEntity? = null, pageNo:Int? = null): QuranPagesContainerFragment {
            return QuranPagesContainerFragment().apply {
                val bundle = Bundle()
                selectedVerse?.let {
                    bundle.putParcelable("bundle.args.selected.verse.key", it)
                }
                pageNo?.let {
                    bundle.putInt("bundle.args.selected.page", it)
                }
                arguments = bundle
            }
        }
    }

    /**
     * Read from resources once, on first use, and used for every page-index mirroring and arrow
     * placement.
     */
    private val isRTL by lazy { resources.getBoolean(R.bool.isRTL) }

    private var binding: FragmentQuranPagesContainerBinding? = null

    private var adapter: QuranPagesViewPagerAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewmodel by viewModels<QuranPagesContainerViewModel> { viewModelFactory }

    private var selectedVerse: VerseItemViewEntity? = null

    private var progressJob: Job? = null

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    val pageNoDeep by lazy {
        arguments?.getInt("bundle.args.selected.page")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedVerse = it.getParcelable("bundle.args.selected.verse.key")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentQuranPagesContainerBinding.inflate(inflater, container, false)
        adapter = QuranPagesViewPagerAdapter(childFragmentManager, lifecycle, binding!!.root.context)
        binding?.vpQuranPages?.setAdapter(adapter)
        // Example: with page 10 and a left-to-right layout, the pager opens at index 594. With
        // nothing given, it opens at 0, which becomes 604 when not right-to-left.
        var pageNoDeep = pageNoDeep ?: selectedVerse?.pageNo ?: 0
        // Pages run in reverse order when the layout is not right-to-left
        if (!isRTL) pageNoDeep = 604 - pageNoDeep
        binding?.vpQuranPages?.setCurrentItem(pageNoDeep, false)

        // Keeps three pages on each side of the visible one alive, so nearby swipes do not rebuild
        // them.
        binding?.vpQuranPages?.setOffscreenPageLimit(3)
        binding?.let { setupClickListener(it) }

        // The title follows the view model's current item only while the view is resumed. A null
        // item or a missing title keeps the previous text.
        viewmodel.currentItem.collectWhenResumed(viewLifecycleOwner) { item ->
            item?.let { item.headerInfo?.pageTitle?.let { setTitle(it) } }
        }

        binding?.tvTitle?.setOnClickListener {
            QuranPageSelectionBottomSheetFragment.newInstance().apply {
                setPageSelectionListener { pageNo ->
                    val pNo = if (!isRTL) 604 - pageNo else pageNo
                    this@QuranPagesContainerFragment.binding?.vpQuranPages?.setCurrentItem(pNo)
                }
                show(
                    this@QuranPagesContainerFragment.childFragmentManager,
                    "QuranPageSelectionBottomSheetFragment"
                )
            }
        }

        // The same arrow is passed for both ends. The extension puts it at the start in
        // right-to-left layouts and at the end otherwise.
        binding?.tvTitle?.setDrawableStartOrEnd(
            R.drawable.ic_down_arrow,
            R.drawable.ic_down_arrow,
            resources.getDimensionPixelSize(R.dimen.dp6)
        )
        return binding!!.root
    }

        override fun onMetaDataChanged(metaData: MediaMetadata?){
        // A null metadata clears the text. Only non-null metadata resets the seek bar range to the
        // content duration and restarts polling.
        binding?.tvMetaText?.text = metaData?.title ?: ""
        if (metaData != null) {
            binding?.viewSeekBar?.max = controller?.contentDuration?.toInt() ?: 0
            runProgressJob()
        }
    }

    override fun onMediaConnected(controller: MediaController) {
        binding?.tvMetaText?.text = controller.currentMediaItem?.mediaMetadata?.title
        // The play button gets its listener only once a controller is connected.
        setMediaClickListener()
        binding?.plyBtn?.isSelected = controller.isPlaying == true
        runProgressJob()
    }


    private fun setMediaClickListener() {
        binding?.plyBtn?.setOnClickListener {
            val currentItem = viewmodel.currentItem.value
            if (controller?.isPlaying == true) {
                controller?.pause()
            } else {
                // If the loaded URI matches this page's audio URL, playback resumes. Otherwise a
                // new item is built for the page.
                if (controller?.currentMediaItem?.localConfiguration?.uri?.toString() == currentItem?.audioUrl) {
                    controller?.play()
                } else {
                    currentItem?.let {
                        val mediaItem = MediaItem.Builder()
                            .setUri(currentItem.audioUrl)
                            .setMediaMetadata(
                                MediaMetadata.Builder()
                                    .setExtras(Bundle().apply {
                                        // Set so the parcelable verse list in the extras can be
                                        // unpacked by whoever reads them.
                                        classLoader = VersesItemListViewEntity::class.java.classLoader
                                        putParcelableArrayList("bundle.args.music.list.key", ArrayList(it.items))
                                    })
                                    .setTitle(it.headerInfo?.pageTitle ?: "")
                                    .build()
                            )
                            .build()
                        // The item is set, then prepared, then played. A null current item leaves
                        // playback untouched.
                        controller?.setMediaItem(mediaItem)
                        controller?.prepare()
                        controller?.play()
                    }
                }
            }
        }
    }

    override fun onPlayingChanged(playing: Boolean) {
        // Keeps the button state in step with the player and starts or stops position polling.
        binding?.plyBtn?.isSelected = playing == true
        runProgressJob()
    }

    /**
     * Cancels any earlier job first, so at most one loop updates the seek bar. The new loop starts
     * only while playing and ends with the view's lifecycle.
     */
    private fun runProgressJob() {
        progressJob?.cancel()
        if (controller?.isPlaying == true) {
            progressJob = viewLifecycleOwner.lifecycleScope.launch {
                while (isActive) {
                    binding?.viewSeekBar?.progress =
                        controller?.currentPosition?.toInt() ?: 0
                    delay(500)
                }
            }
        }
    }

    private fun setupClickListener(binding: FragmentQuranPagesContainerBinding) {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Dropping these references means later callbacks see a null binding and do nothing to a
        // destroyed view.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    fun setTitle(title: String) {
        binding?.tvTitle?.text = title
    }
    /**
     * Only one of the two drawables is ever shown, picked by isRTL, and the padding is applied in
     * both cases.
     */
    fun TextView.setDrawableStartOrEnd(drawableStart: Int, drawableEnd: Int, drawablePadding: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            if (!isRTL) null else context.getDrawable(drawableStart),
            null,
            if (!isRTL) context.getDrawable(drawableEnd) else null,
            null
        )
        compoundDrawablePadding = drawablePadding
    }
}
