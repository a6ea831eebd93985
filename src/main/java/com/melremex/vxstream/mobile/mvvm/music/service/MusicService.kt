/*
 * Runs a media library service that owns one ExoPlayer and one session, and while playback runs it
 * retitles the playing item to follow the audio. onCreate builds the player and the session, then
 * attaches the playing-state listener. When playback starts, that listener reads name or verse
 * timing lists from the current metadata extras and launches one-second polling coroutines. Each
 * poll compares the content position with the entries' start times and replaces the item at index
 * 0 with a retitled copy. onDestroy cancels the scope before it releases the player and the
 * session.
 */
package com.melremex.vxstream.mobile.mvvm.music.service

import android.app.PendingIntent
import android.content.Intent
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.melremex.pray.model.viewEntity.NamesItemViewEntity
import com.melremex.pray.model.viewEntity.VersesItemListViewEntity
import com.melremex.vxstream.mobile.view.LandingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.fs.architecture.mvi.util.isNotNullOrEmpty

/**
 * The scope runs on the main dispatcher, so the polling loops read and edit the player on the main
 * thread.
 */
class MusicService : MediaLibraryService(), CoroutineScope by CoroutineScope(Dispatchers.Main + Job()) {

    private lateinit var mExoPlayer: ExoPlayer
    private var mMediaSession: MediaLibrarySession? = null
    /**
     * Holds the most recently launched poller, which the playing listener cancels before it starts
     * new ones.
     */
    var mediaJob: Job? = null

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Cancelling on every change means a pause ends the poller, and a later play starts a
            // new one instead of adding a second loop.
            mediaJob?.cancel()
            if (isPlaying) {
                checkMetadataChangeOfVerses()
                checkMetadataChangeOfNames()
            }

        }
    }


    override fun onCreate() {
        super.onCreate()
        initializePlayer()

        with(mExoPlayer) {
            // The callback overrides nothing, so controllers get the library's default handling.
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 112.
            mMediaSession = MediaLibrarySession.Builder(this@MusicService, this, object : MediaLibrarySession.Callback {
            })
                .setSessionActivity(
                    PendingIntent.getActivity(
                        this@MusicService, 112, Intent(
                            this@MusicService,
                            LandingActivity::class.java
                        ), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .build()

            mExoPlayer.addListener(playerListener)
        }
    }


    private fun initializePlayer() {
        mExoPlayer = ExoPlayer.Builder(this).build()
    }


    private fun stop() {
        // The loops are cancelled first, so none of them reads the player after it is released.
        coroutineContext.cancel()
        mExoPlayer.removeListener(playerListener)
        mExoPlayer.release()
        mMediaSession?.release()
        mMediaSession = null
    }


    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? {
        // Every controller gets the same session, and this is null once stop() has run.
        return mMediaSession
    }

    override fun onDestroy() {
        super.onDestroy()
        stop()
    }



    private val metaDataListener = object : AnalyticsListener {
        override fun onAudioInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
            super.onAudioInputFormatChanged(eventTime, format, decoderReuseEvaluation)
            format.metadata?.let {
                val metadata = MediaMetadata.Builder().populateFromMetadata(it).build()
                mExoPlayer.currentMediaItem?.buildUpon()?.setMediaMetadata(metadata)?.build()
                    ?.let { item -> mExoPlayer.replaceMediaItem(0, item) }
            }

        }
    }


    private fun checkMetadataChangeOfNames() {
        // The class loader must be set before the list is read so the bundle can unparcel
        // NamesItemViewEntity. The list is read only once per play.
        mExoPlayer.mediaMetadata.extras?.classLoader = NamesItemViewEntity::class.java.classLoader
        val namesList: ArrayList<NamesItemViewEntity>? =
            mExoPlayer.mediaMetadata.extras?.getParcelableArrayList("bundle.args.music.names.list.key")
        if (namesList.isNotNullOrEmpty()) {

            mediaJob = launch {
                while (isActive) {
                    val currentPosition = mExoPlayer.contentPosition
                    // Titles the item after the latest name whose start time has been reached
                    namesList?.reversed()?.any {
                        val audioTime = it.audioTime ?: 0.0
                        // audioTime is in seconds and is truncated before it is scaled: 12.7
                        // becomes 12000 ms, so the name applies from 12.0 s. A missing time counts
                        // as 0 and matches at once.
                        if (currentPosition >= audioTime.toLong() * 1000) {
                            // yield is a cancellation point, so a cancelled job stops here before
                            // it edits the player.
                            yield()
                            val title = it.name + " " + it.arabicText
                            mExoPlayer.currentMediaItem?.let { item ->
                                mExoPlayer.replaceMediaItem(
                                    0,
                                    item.buildUpon()
                                        .setMediaMetadata(item.mediaMetadata.buildUpon().setTitle(title).build())
                                        .build()
                                )
                            }
                            // Returning true ends any, so only the first match from the end of the
                            // list is applied on each tick.
                            true
                        } else {
                            false
                        }
                    }

                    // A title can lag its start time by up to about one second.
                    delay(1000)
                }
            }
        }
    }

    private fun checkMetadataChangeOfVerses() {
        mExoPlayer.mediaMetadata.extras?.classLoader = VersesItemListViewEntity::class.java.classLoader
        val versesList: ArrayList<VersesItemListViewEntity>? =
            mExoPlayer.mediaMetadata.extras?.getParcelableArrayList("bundle.args.music.list.key")

        if (versesList.isNotNullOrEmpty()) {
            mediaJob = launch {
                while (isActive) {
                    val currentPosition = mExoPlayer.contentPosition
                    // Stops at the first list whose latest reached verse could be set as the title
                    for (verseListItem in versesList?.reversed().orEmpty()) {
                        val verseList =
                            verseListItem.verses.reversed().firstOrNull { currentPosition >= (it.audioTime ?: 0.0) * 1000 }
                        // replaced is null when no verse in this list has been reached or when
                        // there is no current item, and then the loop tries the earlier list.
                        // replaceMediaItem returns Unit, so replaced is non-null after a
                        // replacement.
                        val replaced = verseList?.let {
                            yield()
                            val title: String = verseListItem.transliteration + " " + verseList.pathOnQuran
                            mExoPlayer.currentMediaItem?.let { item ->
                                mExoPlayer.replaceMediaItem(
                                    0,
                                    item.buildUpon()
                                        .setMediaMetadata(item.mediaMetadata.buildUpon().setTitle(title).build())
                                        .build()
                                )
                            }
                        }
                        if (replaced != null) break
                    }

                    delay(1000)
                }
            }
        }
    }

}
