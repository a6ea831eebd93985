/*
 * Hosts the Quran screen and connects its view model to the media controller from
 * AbstractMusicActivity. onCreate reads the opening extras to pick the first fragment, optionally
 * pushes a page view, and subscribes to the view model's verse-click, release and page-view
 * streams. A verse click either loads a new media item or seeks within the current one. While
 * playback runs, one polling loop held in seekJob reports URL, position and duration to the view
 * model each second, and the media callbacks cancel and restart it.
 */
package com.melremex.vxstream.mobile.mvvm.quran.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController
import com.melremex.pray.model.viewEntity.VersesItemListViewEntity
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.databinding.ActivityQuranBinding
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.music.AbstractMusicActivity
import com.melremex.vxstream.mobile.mvvm.quran.view.pageView.QuranPagesContainerFragment
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class QuranActivity : AbstractMusicActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must be injected before anything reads
     * viewmodel.
     */
    val viewmodel: QuranViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityQuranBinding
    /**
     * Handle to the running polling loop; it is cancelled before a replacement starts.
     */
    private var seekJob: Job? = null


    override fun getNoInternetLayoutId() = R.id.viewNoInternetLayout

    override fun getViewProxyLayoutId() = R.id.viewProxyLayout

    /**
     * A controller that connects mid-playback starts polling at once; otherwise polling waits for
     * onPlayingChanged.
     */
    override fun onMediaConnected(controller: MediaController) {
        seekJob?.cancel()
        if (controller.isPlaying) {
            lifecycleScope.launch {
                seekJob?.cancel()
                startTimerToGetCurrentPlayerPosition()
            }
        }
    }

    /**
     * New metadata while playing, such as a track change, restarts the poller.
     */
    override fun onMetaDataChanged(metaData: MediaMetadata?) {
        if (metaData != null && controller?.isPlaying == true) {
            lifecycleScope.launch {
                seekJob?.cancel()
                startTimerToGetCurrentPlayerPosition()
            }
        }
    }

    /**
     * Pausing only cancels the poller, so the view model gets no position updates until playback
     * resumes.
     */
    override fun onPlayingChanged(isPlaying: Boolean) {
        seekJob?.cancel()
        if (isPlaying) {
            lifecycleScope.launch {
                startTimerToGetCurrentPlayerPosition()
            }
        }
    }

    /**
     * Shows the content and hides the error layout; constraintsNotMatched does the opposite.
     */
    override fun loadIfNeeded() {
        binding.container.visibility = View.VISIBLE
        binding.errorLayout.llerrorMainLayout.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuranBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = resources.getColor(R.color.primary_base)

        val type = intent.getSerializableExtra("bundle.args.opening.type") as? VersesContainerOpeningType
        // Int.MIN_VALUE marks a missing extra and becomes null, so an intent without
        // "bundle.args.id" gives id = null.
        val id = intent.getIntExtra("bundle.args.id", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
        val surahId = intent.getIntExtra("bundle.args.surah.id", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
        val verseNo = intent.getIntExtra("bundle.args.verse.no", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
        val selectedPage = intent.getIntExtra("bundle.args.selected.page", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }

        // If any of surahId, id or verseNo is present, the verses fragment opens. The opening type
        // must also be present here, because the !! throws on null.
        if(surahId != null || id != null || verseNo != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container,
                    VersesContainerFragment.newInstance(id?.toString(), surahId ,verseNo, type!!))
                .commit()
        } else {
            // Here surahId, id and verseNo are all null, so QuranFragment receives only the type,
            // which may also be null.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container,
                    QuranFragment.newInstance(surahId , id  ,verseNo, type))
                .commit()
        }
        // A page extra replaces the first fragment with the page view. The back stack entry lets
        // Back return to the fragment committed above.
        if (selectedPage != null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    addToBackStack("")
                    replace(R.id.container, QuranPagesContainerFragment.newInstance(pageNo = selectedPage))
                    commit()
                }
        }

        // Consume the clicked verse video url from viewmodel.
        viewmodel.quranPlayerClickedVerseViewEntity.collectWhenResumed(this@QuranActivity) {
            val latestPlayerUrl = controller?.currentMediaItem?.localConfiguration?.uri?.toString()
            // play new item
            if (latestPlayerUrl != it.playUrl) {
                // seekTo is multiplied by 1000 to give the start position in milliseconds, so a
                // value of 3 becomes 3000.
                val currentPosInMs = it.seekTo
                val mediaItem = MediaItem.Builder()
                    .setUri(it.playUrl)
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setExtras(Bundle().apply {
                                // Setting the class loader lets the Parcelable list be read back
                                // from the extras. The list is null when the view model has no
                                // playable.
                                classLoader = VersesItemListViewEntity::class.java.classLoader
                                putParcelableArrayList("bundle.args.music.list.key", viewmodel.playable?.items?.let { ArrayList(it) })
                            })
                            .setTitle(it.title)
                            .build()
                    )
                    .build()
                if (currentPosInMs != null) {
                    controller?.setMediaItem(mediaItem, (currentPosInMs * 1000).toLong())
                } else {
                    controller?.setMediaItem(mediaItem)
                }
                // Only after prepare and play does the new item actually start playing.
                controller?.prepare()
                controller?.play()
            } else { // change position of exiting item.
                val currentPosInMs= it.seekTo
                // With the same URL and a null seekTo, the click does nothing.
                if(currentPosInMs != null) {
                    controller?.seekTo( (currentPosInMs * 1000).toLong())
                    // Resumes a paused player at the new position.
                    controller?.playWhenReady = true
                }
            }
        }

        // Only a true event stops playback; false is ignored.
        viewmodel.releasePlayer.collectWhenResumed(this@QuranActivity) { releasePlayer ->
            if (releasePlayer) {
                controller?.stop()
            }
        }
        // Unlike the two streams above, this one is collected for the whole lifecycleScope, not
        // only while resumed. consumeAsFlow allows a single collector. Each true event pushes the
        // page view at viewmodel.getTopSelection() onto the back stack.
        lifecycleScope.launch {
            viewmodel.pageViewEnabled.consumeAsFlow()
                .collect { pageViewEnabled ->
                if(pageViewEnabled) {
                    supportFragmentManager.beginTransaction()
                        .apply {
                            addToBackStack("")
                            replace(
                                R.id.container,
                                QuranPagesContainerFragment.newInstance(viewmodel.getTopSelection())
                            )
                            commit()
                        }
                }
            }
        }
    }

    override fun constraintsNotMatched() {
        binding.container.visibility = View.GONE
        binding.errorLayout.llerrorMainLayout.visibility = View.VISIBLE
    }

    private suspend fun startTimerToGetCurrentPlayerPosition() {
        // coroutineScope waits for the launched loop, so the caller stays suspended until seekJob
        // is cancelled.
        coroutineScope {
            // ensure only a single coroutine lives at a time
            seekJob?.cancel()
            seekJob = launch {
                // Runs until cancelled, with delay(1000) spacing the reports about one second
                // apart.
                while (isActive) {
                    yield()
                    updateSeekBarPosition()
                    delay(1000)
                }
            }
        }
    }

    /**
     * Position and duration are null only when there is no controller, and then nothing is
     * reported.
     */
    suspend fun updateSeekBarPosition() {
        val currentPosition = controller?.currentPosition
        val duration = controller?.duration
        yield()
        if(duration != null && currentPosition != null) {
            println("player currentPosition$currentPosition  duration$duration")
            viewmodel.updateQuranPlayerState(
                currentPlayingUrl = controller?.currentMediaItem?.localConfiguration?.uri?.toString(),
                currentPosition = currentPosition,
                duration = duration,
                isPlaying = controller?.isPlaying == true
            )
        }
    }
}
