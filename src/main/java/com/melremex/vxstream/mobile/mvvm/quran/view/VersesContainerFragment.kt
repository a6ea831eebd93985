/*
 * Shows a swipeable pager of Quran verse pages, opened either by surah or by juz, with a mini
 * player bar and a language and translation popup. onCreateView reads the arguments written by
 * newInstance, asks VersesContainerViewModel for the matching list and then collects its screen
 * states; a Success state builds the pager and jumps to the requested page. When the isRTL
 * resource is false, lists are reversed before paging, so titles, the first page and the play
 * button must all map positions in that same order. Playback goes through the activity-scoped
 * QuranViewModel and the inherited media controller, whose callbacks keep the play button and
 * album title in sync.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melremex.pray.model.entity.QuranVerseListRootResource
import com.melremex.pray.model.viewEntity.JuzHeaderViewEntity
import com.melremex.pray.model.viewEntity.SurahListViewEntity
import com.melremex.vxstream.common.extensions.dpToPx
import com.melremex.vxstream.common.model.viewEntity.LanguageItemViewEntity
import com.melremex.vxstream.common.model.viewEntity.LanguageViewEntity
import com.melremex.vxstream.common.model.viewEntity.QuranRecitationViewEntity
import com.melremex.vxstream.common.model.viewEntity.TransliterationViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.databinding.FragmentVersesContainerBinding
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.music.AbstractMusicFragment
import com.melremex.vxstream.mobile.mvvm.quran.adapter.InfoDialogAdapterListener
import com.melremex.vxstream.mobile.mvvm.quran.adapter.LanguageAdapter
import com.melremex.vxstream.mobile.mvvm.quran.adapter.TranslationsAdapter
import com.melremex.vxstream.mobile.mvvm.quran.adapter.VerseViewPagerAdapter
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.VersesContainerViewModel
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.SelectionBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.SelectionBottomSheetOpenType
import javax.inject.Inject
import jp.wasabeef.blurry.Blurry
import org.fs.architecture.mvi.util.isNotNullOrEmpty

class VersesContainerFragment : AbstractMusicFragment() {
    lateinit var binding: FragmentVersesContainerBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read lazily from the root's context, so it must not be touched before onCreateView assigns
     * binding; it decides whether pager positions match list indexes directly or through reversal.
     */
    private val isRtlDevice by lazy {
        binding.root.context.resources.getBoolean(R.bool.isRTL)
    }

    @Inject
    lateinit var device: Device

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Scoped to this fragment, while quranViewModel below is scoped to the activity, so player
     * state and page-view actions are shared with whatever else lives in the same activity.
     */
    val viewmodel: VersesContainerViewModel by viewModels {
        viewModelFactory
    }

    private val quranViewModel: QuranViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * These three are filled from arguments in onCreateView and later read by page selection, page
     * titles and the play button.
     */
    var juzId = ""
    var surahId: Int = Int.MIN_VALUE
    var openingType: VersesContainerOpeningType = VersesContainerOpeningType.SURAH

    // Int.MIN_VALUE marks a missing verse number
    private val verseNo: Int? by lazy {
        arguments?.getInt("bundle.args.verse.no", Int.MIN_VALUE)?.takeIf { it != Int.MIN_VALUE }
    }

    /**
     * Holds the last popup shown so that onDestroyView can dismiss it, which also runs its dismiss
     * listener and restores the window alpha.
     */
    private var popup: PopupWindow? = null

    /**
     * Inflated once and reused for every popup, so its RecyclerView keeps the adapter that init
     * attaches to it.
     */
    private val popupLayout: View by lazy {
        layoutInflater.inflate(R.layout.view_popup_quran_info, null)
    }

    /**
     * Picking a language entry updates the view model's language list and closes the popup in the
     * same step.
     */
    private var languageAdapter: LanguageAdapter? = LanguageAdapter({ languageViewEntity ->
        viewmodel.updateLanguageList(languageViewEntity)
        popup?.dismiss()
    }, {})

    /**
     * Receives clicks from the popup rows: transliteration and translation toggles go straight to
     * the view model, while the language and recitation rows open a selection bottom sheet whose
     * answer comes back through the fragment result listeners.
     */
    private var translationsAdapter: TranslationsAdapter? = TranslationsAdapter(object : InfoDialogAdapterListener {
        override fun transliterationOnClick(transliterationViewEntity: TransliterationViewEntity) {
            viewmodel.updateTransliterationInfo(transliterationViewEntity)
        }

        override fun translationOnClick(isSelected: Boolean) {
            viewmodel.updateTranslationInfo(isSelected)
        }

        override fun languageOnClick(languageViewEntity: LanguageItemViewEntity) {
            SelectionBottomSheetFragment.newInstance(SelectionBottomSheetOpenType.LANGUAGE)
                .show(childFragmentManager, "SelectionBottomSheetFragment")
        }

        override fun recitationOnCLick() {
            SelectionBottomSheetFragment.newInstance(SelectionBottomSheetOpenType.RECITATION)
                .show(childFragmentManager, "SelectionBottomSheetFragment")
        }
    })

    /**
     * The play button gets its click handler only here, so it does nothing until a controller is
     * connected; the button's selected state mirrors controller.isPlaying.
     */
    override fun onMediaConnected(controller: MediaController) {
        binding.tvMetaText.text = controller.currentMediaItem?.mediaMetadata?.albumTitle
        setMediaClickListener()
        binding.plyBtn.isSelected = controller.isPlaying
    }

    override fun onPlayingChanged(playing: Boolean) {
        binding.plyBtn.isSelected = playing
    }

    /**
     * A null metadata or a missing album title clears the text rather than leaving the previous
     * title.
     */
    override fun onMetaDataChanged(metaData: MediaMetadata?) {
        binding.tvMetaText.text = metaData?.albumTitle ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // When the key is missing, juzId becomes an empty string, which matches no juz id in
        // selectPageForFirstOpening.
        juzId = arguments?.getString("bundle.args.id").orEmpty()
        surahId = arguments?.getInt("bundle.args.surah.id") ?: Int.MIN_VALUE
        openingType =
            arguments?.getSerializable("bundle.args.opening.type") as VersesContainerOpeningType
        // Binding is inflated before the helpers below run, because each of them reads binding
        // views.
        binding = FragmentVersesContainerBinding.inflate(inflater, container, false)
        languageResultListener()
        recitationResultListener()
        disableSeekBarTouch()
        init(openingType)
        clickListeners()
        observerUi()
        // Runs last so the swipe hint and its blur are set up after the pager observers are
        // registered.
        showContinueDialog()
        binding.tvSwipeInfo1.text = toLocalized("pray_quran_swipe_info_1")
        binding.tvSwipeInfo2.text = toLocalized("pray_quran_swipe_info_2")
        binding.tvSwipeInfo3.text = toLocalized("pray_quran_swipe_info_5")
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the inherited player listener so controller callbacks stop touching this
        // binding once the view is gone.
        this.playerListener?.let { controller?.removeListener(it) }
        popup?.dismiss()
        super.onDestroyView()
    }

    private fun recitationResultListener() {
        // Registered on childFragmentManager because the bottom sheet is shown there; a missing or
        // wrong-typed parcelable fails the safe cast and the result is ignored.
        childFragmentManager.setFragmentResultListener(
            "recitation_request_key",
            viewLifecycleOwner,
        ) { requestKey, bundle ->
            val languageViewEntity =
                bundle.getParcelable<Parcelable>("recitation_args_key") as? QuranRecitationViewEntity
            if (languageViewEntity != null) {
                // The player is released before the recitation changes, so audio from the previous
                // recitation does not keep playing under the new selection.
                quranViewModel.releasePlayer()
                viewmodel.updateRecitation(languageViewEntity)
            }
        }
    }

    private fun languageResultListener() {
        // Same pattern as the recitation listener but with its own request key; only a
        // LanguageViewEntity payload is forwarded.
        childFragmentManager.setFragmentResultListener(
            "language_request_key",
            viewLifecycleOwner,
        ) { requestKey, bundle ->
            val languageViewEntity = bundle.getParcelable<Parcelable>("language_args_key") as? LanguageViewEntity
            if (languageViewEntity != null) {
                viewmodel.updateLanguage(languageViewEntity)
            }
        }
    }

    private fun clickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.languageBtn.setOnClickListener {
            showPopupWindow(it)
        }

        // Tapping the player bar asks the shared view model to scroll to the verse that is
        // playing.
        binding.llPlayerContainer.setOnClickListener {
            quranViewModel.scrollToPlayingItem()
        }

        binding.ivPageView.setOnClickListener {
            quranViewModel.quranPageView()
        }
    }

    /**
     * Maps the pager's current position back to an item in the unreversed data. On RTL devices the
     * pager shows the data as is, so the position indexes it directly. Otherwise the pager was
     * built from a reversed copy, so the data is reversed again here. For example, data [A, B, C]
     * is paged as [C, B, A], and position 0 resolves to C. Error, Loading and null states make the
     * tap do nothing.
     */
    private fun setMediaClickListener() {
        binding.plyBtn.setOnClickListener {
            if (openingType == VersesContainerOpeningType.SURAH) {
                when (val it = viewmodel.surahListScreenViewState.value) {
                    is ScreenViewState.Error -> return@setOnClickListener
                    is ScreenViewState.Loading -> return@setOnClickListener
                    is ScreenViewState.Success -> {
                        if (isRtlDevice) {
                            quranViewModel.getPlayUrlFromHashMap(
                                it.data[binding.vpVerses.currentItem].id.toInt(),
                            ).let { playingItem ->
                                checkIfCurrentIsThisAndPlay(
                                    playingItem?.audioUrl,
                                    playingItem,
                                )
                            }
                        } else {
                            it.data.toMutableList().apply { reverse() }.let { reversedList ->
                                quranViewModel.getPlayUrlFromHashMap(
                                    reversedList[binding.vpVerses.currentItem].id.toInt(),
                                ).let { playingItem ->
                                    checkIfCurrentIsThisAndPlay(
                                        playingItem?.audioUrl,
                                        playingItem,
                                    )
                                }
                            }
                        }
                    }

                    null -> return@setOnClickListener
                }
            } else {
                when (val it = viewmodel.juzListScreenViewState.value) {
                    is ScreenViewState.Error -> return@setOnClickListener
                    is ScreenViewState.Loading -> return@setOnClickListener
                    is ScreenViewState.Success -> {
                        if (isRtlDevice) {
                            quranViewModel.getPlayUrlFromHashMap(
                                it.data[binding.vpVerses.currentItem].id.toInt(),
                            ).let { playingItem ->
                                checkIfCurrentIsThisAndPlay(
                                    playingItem?.audioUrl,
                                    playingItem,
                                )
                            }
                        } else {
                            it.data.toMutableList().apply { reverse() }.let { reversedList ->
                                quranViewModel.getPlayUrlFromHashMap(
                                    reversedList[binding.vpVerses.currentItem].id.toInt(),
                                )
                                    .let { playingItem ->
                                        checkIfCurrentIsThisAndPlay(
                                            playingItem?.audioUrl,
                                            playingItem,
                                        )
                                    }
                            }
                        }
                    }

                    null -> return@setOnClickListener
                }
            }
        }
    }

    /**
     * Acts as a toggle. A playing controller is paused whatever item is selected. A paused
     * controller resumes only when its current media URI string equals the selected verse URL. Any
     * other case starts the selected item through playClicked. With no controller, a null selected
     * URL compares equal to the null current URL and nothing happens.
     */
    private fun checkIfCurrentIsThisAndPlay(
        selectedPlayingItemUrl: String?,
        playingItem: QuranVerseListRootResource?,
    ) {
        if (controller?.isPlaying == true) {
            controller?.pause()
        } else {
            val currentPlayingItemUrl = controller?.currentMediaItem?.localConfiguration?.uri?.toString()
            if (currentPlayingItemUrl == selectedPlayingItemUrl) {
                controller?.play()
            } else {
                quranViewModel.playClicked(playingItem, 0.0)
            }
        }
    }

    private fun showPopupWindow(anchorView: View) {
        // getLocationOnScreen fills the array as x then y, so pos[1] is the anchor's top edge in
        // screen coordinates.
        val pos = IntArray(2)
        anchorView.getLocationOnScreen(pos)
        val anchorY = pos[1]

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val margin = 10.dpToPx()

        // This reads the configuration's layout direction, unlike isRtlDevice, which comes from a
        // resource flag, so the two can disagree.
        val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        val popupWindow = PopupWindow(anchorView.context).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Outside-touchable plus focusable lets a tap outside or the back key dismiss the
            // popup, which then restores the window alpha.
            isOutsideTouchable = true
            isFocusable = true
            contentView = popupLayout
            setBackgroundDrawable(null)
        }
        // Dims the whole activity window behind the popup; the dismiss listener set below resets
        // it to 1.
        setWindowsAlpha(0.5f)
        // The content is measured with UNSPECIFIED specs because a WRAP_CONTENT popup has no width
        // until it is shown, and that width is needed to right-align it.
        popupWindow.contentView?.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED,
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val popupWidth = popupWindow.contentView?.measuredWidth ?: 0
        // In LTR the popup's right edge sits a margin in from the screen edge. For example, a
        // screen width of 1080, a popup width of 600 and a 30 px margin give x = 450. In RTL it
        // sits at the left margin.
        val x = if (isRtl) {
            margin
        } else {
            screenWidth - popupWidth - margin
        }
        // y is the anchor's bottom edge, so the popup opens just below the language button.
        val y = anchorY + anchorView.height
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
        this.popup = popupWindow
        popupWindow.setOnDismissListener {
            setWindowsAlpha(1f)
        }
    }

    /**
     * Window attributes must be assigned back for the alpha change to take effect; when the
     * fragment is detached there is no activity and the call does nothing.
     */
    private fun setWindowsAlpha(alpha: Float) {
        val window: Window? = activity?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.alpha = alpha
        window?.attributes = params
    }

    private fun disableSeekBarTouch() {
        // The seek bar only displays progress from the player state; disabling it stops the user
        // from dragging it.
        binding.viewSeekBar.setEnabled(false)
    }

    /**
     * Starts loading the list that matches the opening type, then attaches the translations
     * adapter to the popup's RecyclerView.
     */
    private fun init(openingType: VersesContainerOpeningType) {
        when (openingType) {
            VersesContainerOpeningType.JUZ -> viewmodel.getJuzList()
            VersesContainerOpeningType.SURAH -> viewmodel.getSurahList()
            else -> {}
        }
        popupLayout.findViewById<RecyclerView>(R.id.recyclerView).adapter = translationsAdapter
    }

    private fun observerUi() {
        // Only Success builds the pager; verseNo is passed through so the adapter can open at a
        // specific verse.
        viewmodel.surahListScreenViewState.collectWhenResumed(viewLifecycleOwner) {
            when (it) {
                is ScreenViewState.Error -> return@collectWhenResumed
                is ScreenViewState.Loading -> return@collectWhenResumed
                is ScreenViewState.Success -> return@collectWhenResumed initViewpager(
                    it.data,
                    null,
                    verseNo,
                )

                null -> return@collectWhenResumed
            }
        }
        viewmodel.juzListScreenViewState.collectWhenResumed(viewLifecycleOwner) {
            when (it) {
                is ScreenViewState.Error -> return@collectWhenResumed
                is ScreenViewState.Loading -> return@collectWhenResumed
                is ScreenViewState.Success -> return@collectWhenResumed initViewpager(
                    null,
                    it.data,
                    verseNo,
                )

                null -> return@collectWhenResumed
            }
        }
        // Positions and durations are truncated to Int for the seek bar, whose progress and max
        // are Int.
        quranViewModel.playerQuranPlayerStateViewEntity.collectWhenResumed(viewLifecycleOwner) {
            binding.viewSeekBar.progress = it.currentPosition.toInt()
            binding.viewSeekBar.setMax(it.duration.toInt())
        }

        viewmodel.languageSectionViewState.collectWhenResumed(viewLifecycleOwner) {
            when (it) {
                is ScreenViewState.Error -> return@collectWhenResumed
                is ScreenViewState.Loading -> return@collectWhenResumed
                is ScreenViewState.Success -> {
                    languageAdapter?.submitList(it.data)
                    Log.d("DEVLOG", "observeUi: ${it.data}")
                }

                null -> return@collectWhenResumed
            }
        }
        // Updates the popup rows, so the toggles reflect the view model's state after each click.
        viewmodel.infoPopupViewState.collectWhenResumed(viewLifecycleOwner) {
            when (it) {
                is ScreenViewState.Error -> return@collectWhenResumed
                is ScreenViewState.Loading -> return@collectWhenResumed
                is ScreenViewState.Success -> {
                    translationsAdapter?.submitList(it.data)
                }

                null -> return@collectWhenResumed
            }
        }
    }

    /**
     * Exactly one of the two lists is non-null, depending on which state emitted. Each Success
     * emission replaces the pager adapter.
     */
    private fun initViewpager(
        sarahList: List<SurahListViewEntity>?,
        juzList: List<JuzHeaderViewEntity>?,
        verseNo: Int?,
    ) {
        // Lists are shown in reverse order on LTR devices
        val parsedSurahList = if (isRtlDevice) sarahList else sarahList?.reversed()
        val parsedJuzList = if (isRtlDevice) juzList else juzList?.reversed()
        // The adapter receives the already reversed lists, so its page order matches the titles
        // and the indexes used below.
        val adapter = VerseViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            parsedSurahList,
            parsedJuzList,
            openingType,
            surahId,
            verseNo,
        )
        binding.vpVerses.adapter = adapter
        // Keeps one page on each side of the current one alive, so neighbouring verse pages are
        // ready when the user swipes.
        binding.vpVerses.offscreenPageLimit = 1
        binding.vpVerses.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Titles come from the same parsed list the adapter got, so the position indexes the
            // item that is shown: title for a juz, subTitle for a surah.
            override fun onPageSelected(position: Int) {
                when (openingType) {
                    VersesContainerOpeningType.JUZ -> binding.tvTitle.text =
                        parsedJuzList?.get(position)?.title

                    VersesContainerOpeningType.SURAH -> binding.tvTitle.text =
                        parsedSurahList?.get(position)?.subTitle

                    else -> {}
                }
            }
        })
        selectPageForFirstOpening(parsedSurahList, parsedJuzList)
    }

    /**
     * The lists given here are already in pager order. When the requested id is found, that page
     * is selected without animation. If it is missing (indexOfFirst returns -1), the last page is
     * selected. For example, a list of 5 with no match selects page 4, which on LTR devices is the
     * first item of the original data.
     */
    private fun selectPageForFirstOpening(
        sarahList: List<SurahListViewEntity>?,
        juzList: List<JuzHeaderViewEntity>?,
    ) {
        val index: Int? = when (openingType) {
            VersesContainerOpeningType.JUZ -> juzList?.indexOfFirst { it.id == juzId }
            // Surah ids are compared as strings, so surahId is converted with toString to match
            // the entity's id.
            VersesContainerOpeningType.SURAH -> sarahList?.indexOfFirst { it.id == surahId.toString() }
        }
        // The checks go by which list is present, not by openingType. When the type is JUZ,
        // sarahList is null, so the juz branch runs.
        if (sarahList.isNotNullOrEmpty()) {
            if (index != null && index != -1) {
                binding.vpVerses.setCurrentItem(index, false)
            } else {
                binding.vpVerses.setCurrentItem(sarahList?.let { it.size - 1 } ?: 0, false)
            }
        } else if (juzList.isNotNullOrEmpty()) {
            if (index != null && index != -1) {
                binding.vpVerses.setCurrentItem(index, false)
            } else {
                binding.vpVerses.setCurrentItem(juzList?.let { it.size - 1 } ?: 0, false)
            }
        }
    }

    private fun showContinueDialog() {
        // The hint is shown only once: the flag is set before the overlay appears, so later
        // openings skip it.
        if (!preferenceRepository.isBlurEffectVisbiility) {
            preferenceRepository.isBlurEffectVisbiility = true
            binding.llSwipeInfoContainer.isVisible = true
            blurBackground()
            // One tap on the hint hides both the overlay and the blurred snapshot behind it.
            binding.llSwipeInfoContainer.setOnClickListener {
                binding.blurredImageView.isVisible = false
                binding.llSwipeInfoContainer.isVisible = false
            }
        }
    }

    /**
     * Snapshots the root view and draws a blurred copy into blurredImageView. The snapshot needs a
     * laid-out view with a real size. When called from onCreateView the root is not yet laid out,
     * so the work waits for the first layout change.
     */
    fun blurBackground() {
        val rootView = binding.root
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            val bitmap = getScreenShot(binding.root)
            Blurry.with(context)
                .sampling(6)
                .from(bitmap)
                .into(binding.blurredImageView)
        } else {
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first so the snapshot and blur run only once,
                    // not on every later relayout.
                    rootView.removeOnLayoutChangeListener(this)
                    val bitmap = getScreenShot(binding.root)
                    Blurry.with(context)
                        .sampling(6)
                        .from(bitmap)
                        .into(binding.blurredImageView)
                }
            })
        }
    }

    /**
     * Bitmap.createBitmap rejects a zero width or height, so this must only run once the view has
     * been measured and laid out; the view is drawn at its current size into a new ARGB_8888
     * bitmap.
     */
    fun getScreenShot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Dropping the popup and adapters releases them when the fragment itself is destroyed; the
     * adapters are created with the fragment and are not rebuilt afterwards.
     */
    override fun onDestroy() {
        this.popup = null
        languageAdapter = null
        translationsAdapter = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            juzId: String? = null,
            surahId: Int? = null,
            verseNo: Int? = null,
            openingType: VersesContainerOpeningType,
        ) = VersesContainerFragment().apply {
            // Null arguments are left out of the bundle. A missing verse number is then read back
            // as Int.MIN_VALUE and becomes null through the lazy verseNo. The opening type is
            // always stored, because onCreateView casts it without a fallback.
            arguments = Bundle().apply {
                juzId?.let { putString("bundle.args.id", it) }
                surahId?.let { putInt("bundle.args.surah.id", it) }
                putSerializable("bundle.args.opening.type", openingType)
                verseNo?.let { putInt("bundle.args.verse.no", it) }
            }
        }
    }
}
