/*
 * Plays one radio stream through the inherited media controller and keeps this screen's views in
 * step with the player. When onMediaConnected receives the controller, it attaches the inherited
 * listener, fills the now-playing labels from the current item's metadata and wires the play/pause
 * button. Later player changes arrive through onPlayingChanged and onMetaDataChanged, which set
 * the button state, the looping animation and the label visibility. Every view access goes through
 * binding, which is assigned in onCreateView, so no callback may touch views before that runs.
 */
package com.melremex.vxstream.mobile.mvvm.quranRadio

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.FragmentQuranRadioBinding
import com.melremex.vxstream.mobile.mvvm.music.AbstractMusicFragment
import com.melremex.vxstream.mobile.mvvm.quranRadio.viewmodel.QuranRadioViewModel
import javax.inject.Inject

class QuranRadioFragment : AbstractMusicFragment() {

    lateinit var binding: FragmentQuranRadioBinding

    @Inject lateinit
    var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate resolves lazily, so viewModelFactory must already be injected when viewmodel is
     * first read in the button click handler.
     */
    val viewmodel: QuranRadioViewModel by viewModels {
        viewModelFactory
    }

    override fun onMediaConnected(controller: MediaController) {

        // The listener is added only when it is non-null.
        playerListener?.let { controller.addListener(it) }


        binding.nowPlayingSurahName.text =
            controller.currentMediaItem?.mediaMetadata?.albumTitle

        Log.d(
            "QuranRadioFragment", "onMediaConnected: " +
                    controller.currentMediaItem?.mediaMetadata?.albumTitle
        )
        binding.nowPlayingReciterName.text = controller.currentMediaItem?.mediaMetadata?.albumArtist
        Log.d("QuranRadioFragment", "onMediaConnected: " +
                controller.currentMediaItem?.mediaMetadata?.albumArtist)

        setMediaClickListener()
        // The stream may already be playing when the connection is made, so the button is synced
        // from the controller rather than left unselected.
        binding.playPauseButton.isSelected = controller.isPlaying
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        binding.playPauseButton.isSelected = isPlaying
        handleLottieAnimation(isPlaying)
    }

    override fun onMetaDataChanged(mediaMetadata: MediaMetadata?) {
        binding.nowPlayingSurahName.text = mediaMetadata?.albumTitle
        binding.nowPlayingReciterName.text = mediaMetadata?.albumArtist
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuranRadioBinding.inflate(inflater, container, false)
        binding.playPauseButton.isSelected = false

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.tvTitle.text = "pray_quran_radio_title".toLocalized()
        binding.nowPlayingText.text = "pray_quran_radio_now_playing".toLocalized()
        binding.tvPrayQuranRadioLive.text = "pray_quran_radio_live".toLocalized()

        return binding.root

    }

    /**
     * The item carries only a localized title, so albumTitle and albumArtist stay unset here and
     * the labels show whatever metadata the player reports later, possibly null.
     */
    fun init(data: String) {
        val mediaItem = MediaItem.Builder()
            .setUri(data)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle("pray_quran_radio_title".toLocalized())
                    .build())
            .build()
        // setMediaItem replaces whatever item was loaded, and prepare must come before play so the
        // new source is loaded.
        controller?.setMediaItem(mediaItem)
        controller?.prepare()
        controller?.play()
    }

    private fun setMediaClickListener() {
        binding.playPauseButton.setOnClickListener {
            // A null controller reads as not playing, so the else branch runs, and every ?. call
            // in it is skipped, so nothing happens.
            if (controller?.isPlaying == true) {
                // handleLottieAnimation(false) hides only nowPlayingText, so these two lines hide
                // the remaining labels; all three reappear when playing becomes true.
                binding.nowPlayingSurahName.visibility = View.GONE
                binding.nowPlayingReciterName.visibility = View.GONE
                controller?.pause()
            } else {
                // Resume if the radio stream is already loaded, otherwise load it
                if (controller?.currentMediaItem?.localConfiguration?.uri?.toString() == viewmodel.quranRadioUrl) {
                    controller?.play()
                } else {
                    init(viewmodel.quranRadioUrl)
                }
            }
        }

        // On every animation frame, the animation is stopped if the controller reports it is not
        // playing, so it does not keep looping while playback is paused.
        binding.quranLottie.addAnimatorUpdateListener {
            if (controller?.isPlaying == false) {
                binding.quranLottie.pauseAnimation()
            }
        }
    }

    private fun handleLottieAnimation(isPLaying: Boolean) {
        if (isPLaying)  {
            // INFINITE keeps the animation looping until pauseAnimation is called.
            binding.quranLottie.repeatCount = ValueAnimator.INFINITE
            binding.quranLottie.playAnimation()
            binding.nowPlayingText.visibility = View.VISIBLE
            binding.nowPlayingSurahName.visibility = View.VISIBLE
            binding.nowPlayingReciterName.visibility = View.VISIBLE
        } else  {
            binding.quranLottie.pauseAnimation()
            binding.nowPlayingText.visibility = View.GONE

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): QuranRadioFragment {
            return QuranRadioFragment()
        }
    }
}
