/*
 * Shows a Quran radio screen on top of AbstractMusicActivity. It inflates a view binding, puts
 * QuranRadioFragment into the container, and switches between the container and the error layout
 * as the base class reports its checks. The base class's media callbacks for connection, metadata
 * and play state cancel the one-second loop held in seekJob and restart it while the controller is
 * playing.
 */
package com.melremex.vxstream.mobile.mvvm.quranRadio

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityQuranRadioBinding
import com.melremex.vxstream.mobile.mvvm.music.AbstractMusicActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class QuranRadioActivity : AbstractMusicActivity() {

    lateinit var binding: ActivityQuranRadioBinding

    /**
     * Holds the running loop so each callback can cancel it before it starts another. Launching
     * through lifecycleScope also ends the loop when the activity is destroyed.
     */
    private var seekJob: Job? = null

    override fun getNoInternetLayoutId(): Int {
        return R.id.viewNoInternetLayout
    }

    override fun getViewProxyLayoutId(): Int {
        return R.id.viewProxyLayout
    }

    /**
     * This is the reverse of constraintsNotMatched: it shows the content and hides the error
     * layout.
     */
    override fun loadIfNeeded() {
        binding.container.visibility = View.VISIBLE
        binding.errorLayout.llerrorMainLayout.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.primary_base)
        binding = ActivityQuranRadioBinding.inflate(layoutInflater)
        setContentView(binding.root)


        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, QuranRadioFragment())
            .commit()
    }

    override fun constraintsNotMatched() {
        binding.container.visibility = View.GONE
        binding.errorLayout.llerrorMainLayout.visibility = View.VISIBLE
    }

    override fun onMediaConnected(controller: MediaController) {
        // Cancelling first means that a paused controller leaves no loop running.
        seekJob?.cancel()
        if (controller.isPlaying) {
            lifecycleScope.launch {
                seekJob?.cancel()
                startTimerToGetCurrentPlayerPosition()
            }
        }
    }

    override fun onMetaDataChanged(metaData: MediaMetadata?) {
        // A loop restarts only when the metadata is non-null and the controller from the base
        // class is playing.
        if (metaData != null && controller?.isPlaying == true) {
            lifecycleScope.launch {
                seekJob?.cancel()
                startTimerToGetCurrentPlayerPosition()
            }
        }
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        seekJob?.cancel()
        if (isPlaying) {
            lifecycleScope.launch {
                startTimerToGetCurrentPlayerPosition()
            }
        }
    }

    private suspend fun startTimerToGetCurrentPlayerPosition() {
        // The caller suspends until the launched loop ends, which happens only when seekJob is
        // cancelled.
        coroutineScope {
            seekJob?.cancel()
            // Ticks once per second until the job is cancelled
            seekJob = launch {
                while (isActive) {
                    yield()
                    delay(1000)
                }
            }
        }
    }
}
