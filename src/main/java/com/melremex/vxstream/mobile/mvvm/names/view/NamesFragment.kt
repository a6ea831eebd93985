/*
 * Shows a page of names with an introductory header and plays one audio track for the whole page
 * through the media controller from the base class, seeking to each name's audioTime when it is
 * tapped. The view model's screen state supplies the list, the header and the audio URL. Every
 * click handler compares the controller's current URI with that URL to choose between loading a
 * new MediaItem and seeking within the one already loaded. While a poll runs, it reads the player
 * position every 500 ms, moves the seek bar and passes the position to the view model, whose
 * playingIndex flow then highlights, scrolls to and shows the matching name. Player callbacks
 * cancel or restart that poll.
 */
package com.melremex.vxstream.mobile.mvvm.names.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import androidx.recyclerview.widget.RecyclerView
import com.melremex.pray.model.viewEntity.EsmaulHusnaRootViewEntity
import com.melremex.pray.model.viewEntity.NamesItemViewEntity
import com.melremex.vxstream.mobile.databinding.FragmentNamesBinding
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.model.getIfSuccess
import com.melremex.vxstream.mobile.mvvm.model.isSuccess
import com.melremex.vxstream.mobile.mvvm.music.AbstractMusicFragment
import com.melremex.vxstream.mobile.mvvm.names.adapter.NamesAdapter
import com.melremex.vxstream.mobile.mvvm.names.viewmodel.NamesViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class NamesFragment : AbstractMusicFragment() {

    /**
     * Assigned in onCreateView before observeUI runs; the player callbacks and the poll also write
     * to it.
     */
    lateinit var binding: FragmentNamesBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Holds at most one polling loop, because runProgressJob is only called from
     * checkPlayingItemAndRunProgressTick, which cancels the previous job first.
     */
    private var progressJob: Job? = null
    /**
     * Taps are ignored until a controller is connected and until the screen state is Success with
     * non-null data.
     */
    val adapter = NamesAdapter { _, item ->
        if (controller == null) return@NamesAdapter
        val state = viewmodel.esmaulHusnaScreenViewState.value
        if (state.isSuccess) {
            (state as ScreenViewState.Success<EsmaulHusnaRootViewEntity>).data
                ?.let {
                    performItemClick(it, item)
                }
        }
    }
    val viewmodel by viewModels<NamesViewModel> { viewModelFactory }

    /**
     * If another track is loaded, the page audio replaces it and starts at the item's offset; an
     * audioTime of 12 becomes 12000 ms. If the page audio is already loaded, the player seeks
     * within it instead. On that same-track path, an item without audioTime does nothing.
     */
    private fun performItemClick(
        data: EsmaulHusnaRootViewEntity,
        clickedItem: NamesItemViewEntity
    ) {
        val audio = data.audioUrl ?: return
        val currentControllerUrl =
            controller?.currentMediaItem?.localConfiguration?.uri?.toString()
        if (currentControllerUrl != audio) {
            val mediaItem = buildMediaItem(audio, data)
            clickedItem.audioTime?.let {
                controller?.setMediaItem(mediaItem, (it * 1000).toLong())
            } ?: run {
                controller?.setMediaItem(mediaItem)
            }
            controller?.prepare()
            controller?.play()
        } else {
            clickedItem.audioTime?.let { rawSeconds ->
                controller?.seekTo((rawSeconds * 1000).toLong())
                controller?.playWhenReady = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNamesBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        binding.rvNames.adapter = adapter
        observeUI()
        return binding.root
    }

    /**
     * Wires the play button to this controller and syncs the button and the seek bar range with
     * what is already loaded.
     */
    override fun onMediaConnected(controller: MediaController) {
        playerActions(controller)
        val albumTitle = controller.currentMediaItem?.mediaMetadata?.albumTitle
        Log.d("NamesFragment", "onMediaConnected: $albumTitle")


        val title = controller.currentMediaItem?.mediaMetadata?.title
        Log.d("NamesFragment", "onMediaConnected: $title")


        // Reads the list under the same key that buildMediaItem writes.
        val list = controller.currentMediaItem?.mediaMetadata?.extras?.getParcelableArrayList<NamesItemViewEntity>(
            "bundle.args.music.names.list.key"
        )
        Log.d("NamesFragment", "onMediaConnected: $list")

        binding.plyBtn.isSelected = controller.isPlaying
        binding.viewSeekBar.max = controller.contentDuration.toInt()
    }

    /**
     * Pausing cancels the poll, so the seek bar stops moving. Only a change to playing starts a
     * new poll.
     */
    override fun onPlayingChanged(playing: Boolean) {
        binding.plyBtn.isSelected = playing
        binding.viewSeekBar.max = (controller?.contentDuration?.toInt() ?: 0)
        progressJob?.cancel()
        if(playing)
            checkPlayingItemAndRunProgressTick()
    }

    private fun runProgressJob(){
        // Launched in the view lifecycle scope, so the loop ends together with the view.
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                val tick = controller?.let {
                    it.currentPosition.toInt()
                } ?: 0
                binding.viewSeekBar.progress = tick
                findPlaying(tick)
                delay(500)
            }
        }
    }

    /**
     * Ticks reach the view model only while the controller holds this page's audio. Another track
     * on the shared controller therefore never moves the highlighted name.
     */
    private fun findPlaying(tick: Int){
        val playingUrl = controller?.currentMediaItem?.localConfiguration?.uri?.toString()
        val data = viewmodel.esmaulHusnaScreenViewState.value.getIfSuccess()
        val playingMusicUrl = data?.data?.audioUrl
        if (playingUrl == playingMusicUrl) {
            viewmodel.onPlayerTick(tick)
        }
    }

    /**
     * New metadata usually means a new item, so the range is refreshed. The poll restarts whether
     * or not the player is playing.
     */
    override fun onMetaDataChanged(metaData: MediaMetadata?) {
        metaData?.let {
            binding.viewSeekBar.max = (controller?.contentDuration?.toInt() ?: 0)
            checkPlayingItemAndRunProgressTick()
        }
    }

    private fun checkPlayingItemAndRunProgressTick(){
        progressJob?.cancel()
        runProgressJob()
    }

    /**
     * The click listener keeps this controller instance rather than reading the field on each tap.
     */
    private fun playerActions(mediaController: MediaController) {
        binding.plyBtn.isSelected = mediaController.isPlaying

        binding.plyBtn.setOnClickListener {
            if (mediaController.isPlaying) {
                mediaController.pause()
            } else {

                val data = viewmodel.esmaulHusnaScreenViewState.value.getIfSuccess()?.data
                    ?: return@setOnClickListener
                val music = data.audioUrl
                val playingUrl = mediaController.currentMediaItem?.localConfiguration?.uri

                // When no item is loaded, playingUrl.toString() gives "null", so the page audio is
                // loaded instead of resumed.
                if (playingUrl.toString() == music) {
                    mediaController.play()
                } else {
                    music?.let {
                        val mediaItem = buildMediaItem(music, data)
                        mediaController.setMediaItem(mediaItem)
                        mediaController.prepare()
                        mediaController.play()
                        // Starts polling right away; the onPlayingChanged call that follows
                        // replaces this job with a fresh one.
                        checkPlayingItemAndRunProgressTick()
                    }
                }
            }
        }
    }

    private fun observeUI() {
        viewmodel.esmaulHusnaScreenViewState.collectWhenResumed(viewLifecycleOwner) { screenState ->
            when (screenState) {
                is ScreenViewState.Error -> Unit
                is ScreenViewState.Loading -> Unit
                is ScreenViewState.Success -> {
                    screenState.data?.names?.let { viewList ->
                        adapter.updateList(viewList)
                    }
                    // Called on every Success emission, so the header text and the click handler
                    // are refreshed each time.
                    fillInitial(screenState)
                    screenState.data?.headerInfo?.let {
                        binding.tvTitle.text = it.pageTitle
                        binding.tvMetaText2.text = "${it.pageTitle} :"
                    }

                    // If audio was already playing when the data arrived, onPlayingChanged will
                    // not fire again, so the poll is started here.
                    if (controller?.isPlaying == true) {
                        checkPlayingItemAndRunProgressTick()
                    }
                }
            }
        }

        // The index refers to the adapter's current list; getOrNull skips an index that the list
        // does not have yet.
        viewmodel.playingIndex.collectWhenResumed(viewLifecycleOwner) { index ->
            index?.let {
                adapter.setSelectedPosition(it)
                // The view only auto-scrolls when idle, so it does not fight a drag by the user.
                if (binding.rvNames.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.rvNames.smoothScrollToPosition(it)
                }
                val list = adapter.recyclerListDiffer.currentList
                list.getOrNull(it)?.let { item ->
                    binding.tvName.text = item.name
                    binding.tvMetaText.text = item.name
                    binding.tvDescription.text = item.description
                    binding.tvMeaning.text = item.arabicText
                }
            }
        }
    }

    /**
     * The header plays the page audio from the start. If that audio is already loaded, tapping the
     * header seeks to 0 instead of reloading it.
     */
    private fun fillInitial(success: ScreenViewState.Success<EsmaulHusnaRootViewEntity?>) {
        success.data?.initial?.let {
            binding.initialContainer.visibility = View.VISIBLE
            binding.tvName.text = it.transliteration
            binding.tvDescription.text = it.text
            binding.tvMeaning.text = it.textAR
            binding.initialContainer.setOnClickListener {
                val audio = success.data?.audioUrl
                val currentControllerUrl =
                    controller?.currentMediaItem?.localConfiguration?.uri?.toString()
                if (currentControllerUrl != audio) {
                    audio?.let {
                        val mediaItem = buildMediaItem(audio, success.data!!)
                        controller?.setMediaItem(mediaItem)
                        controller?.prepare()
                        controller?.play()
                    }
                } else {
                    controller?.seekTo(0)
                    controller?.playWhenReady = true
                }
            }
        }
    }


    /**
     * The URI set here is the value that every comparison in this class reads back from the
     * controller. The extras carry the names list for onMediaConnected, and the title falls back
     * to an empty string.
     */
    private fun buildMediaItem(
        audio: String,
        data: EsmaulHusnaRootViewEntity
    ): MediaItem {
        val mediaItem = MediaItem.Builder()
            .setUri(audio)
            .setMediaMetadata(
                MediaMetadata.Builder().setExtras(Bundle().apply {
                    // Sets the bundle's class loader so that the NamesItemViewEntity parcelables
                    // can be read back out of the extras.
                    classLoader = NamesItemViewEntity::class.java.classLoader
                    data.names?.let { names ->
                        putParcelableArrayList(
                            "bundle.args.music.names.list.key",
                            ArrayList(names)
                        )
                    }
                }).setTitle(data.headerInfo?.pageTitle.orEmpty()).build()
            )
            .build()
        return mediaItem
    }
}
