package com.melremex.vxplayer.core

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.media3.cast.CastPlayer
import androidx.media3.cast.SessionAvailabilityListener
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
import androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.melremex.vxplayer.download.VxOfflineManager
import com.melremex.vxplayer.listeners.VxAdPlaybackListener
import com.melremex.vxplayer.listeners.VxCastStateListener
import com.melremex.vxplayer.listeners.VxPlaybackStateListener
import com.melremex.vxplayer.listeners.VxTextListener
import com.melremex.vxplayer.model.DubbingTrack
import com.melremex.vxplayer.model.PlayerConfiguration
import com.melremex.vxplayer.model.SubtitleTrack
import com.melremex.vxplayer.model.VideoTrack
import kotlin.math.roundToInt

/**
 * Main Player Manager Class
 * This class manages all player events
 * This class is a wrapper for ExoPlayer
 */
class PlayerManager(
    val playerConfiguration: PlayerConfiguration,
    val localPlayerView: PlayerView,
    val context: Context,
    var castContext: CastContext?,
    val selectedDubbing : String,
    val selectedSubtitle : String
) : PlayerApi, SessionAvailabilityListener, Player.Listener , VideoAdPlayer.VideoAdPlayerCallback {

//region -------------------------------------------- VARIABLES --------------------------------------------

    /**
     * ExoPlayer
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * Cast Player
     */
    private var castPlayer: CastPlayer? = null

    /**
     * Current Player
     * This can be ExoPlayer or CastPlayer
     */
    private var currentPlayer: Player? = null

    private val USER_AGENT: String = "VxPlayer"

    /**
     * Renderer index of the subtitle track groups
     */
    private val SUBTITLES = 2

    /**
     * Renderer index of the dubbing track groups
     */
    private val DUBBING = 1

    /**
     * Renderer index of the video track groups
     */
    private var VIDEO_RESOLUTION = 0

    /**
     * Datasource Factory
     */
    val datasourceFactory: CacheDataSource.Factory = VxOfflineManager.instance.getDataSourceFactoryForPlayer()

    /**
     * Media Source Factory
     */
    private var mediaSourceFactory = DefaultMediaSourceFactory(datasourceFactory)

    /**
     * Media Queue
     */
    private var mediaQueue = ArrayList<MediaItem>()

    /**
     * Track Selector
     */
    private var trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)

    /**
     * Last Seen Track Group Array
     */
    private var lastSeenTrackGroupArray: TrackGroupArray? = null

    /**
     * Current Item Index
     */
    private var currentItemIndex: Int = 0

    /**
     * Last Selected Dubbing
     */
    private var lastSelectedDubbing: DubbingTrack? = null

    /**
     * Last Selected Subtitle
     */
    private var lastSelectedSubtitle: SubtitleTrack? = null

    /**
     * is it first opening
     */
    private var isFirstOpening: Boolean = true

    /**
     * need to set subtitle with last selected
     */
    private var needToSetSubtitleWithLastSelected: Boolean = true

    /**
     * need to set dubbing with last selected
     */
    private var needToSetDubbingWithLastSelected: Boolean = true

    /**
     * Ima Ads Loader
     */
    private var imaAdsLoader: ImaAdsLoader = ImaAdsLoader.Builder(context).setVideoAdPlayerCallback(this).build()

//endregion

//region -------------------------------------------- CALLBACKS --------------------------------------------

    /**
     * vx Playback state listener
     */
    private var vxPlaybackStateListener: VxPlaybackStateListener? = null

    /**
     * vx Text Listener
     */
    private var vxTextListener: VxTextListener? = null

    /**
     * vx Cast tateListener
     */
    private var vxCasttateListener: VxCastStateListener? = null

//endregion

    /**
     * vx adPlayback listener
     */
    private var vxAdPlaybackListener : VxAdPlaybackListener? = null


//region -------------------------------------------- INIT --------------------------------------------
    
    /**
     * This block is used to initialize the player
     */
    init {

        /**
         * set local ad insertion components to media source factory
         */
        mediaSourceFactory.setLocalAdInsertionComponents({ imaAdsLoader }, { localPlayerView })

        /**
         * Create ExoPlayer
         */
        exoPlayer = ExoPlayer
                .Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(trackSelector)
                .build()
                .also { exoPlayer -> exoPlayer.addListener(this) }

        /**
         * Disable repeat and do not start playing automatically
         */
        exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
        exoPlayer?.playWhenReady = false

        /**
         * set exoPlayer to its localPlayerView
         */
        localPlayerView.player = exoPlayer

        /**
         * set audio attributs to exoPlayer
         */
        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT,true)

        /**
         * Create CastPlayer if castContext is not null
         */
        castContext?.let {
            // Both players report to this class, so the state callbacks work the same for local
            // and cast playback.
            castPlayer = CastPlayer(it).also { castPlayer -> castPlayer.addListener(this) }
            // Session availability changes call onCastSessionAvailable and
            // onCastSessionUnavailable, which swap the active player.
            castPlayer?.setSessionAvailabilityListener(this)
        }

        /**
         * Set current player to castPlayer if it is available
         * If castPlayer is not available, set current player to exoPlayer
         * Current player is the that player currently played in app
         */
        val mCurrentPlayer = when {
            // If a cast session already exists at construction, playback starts on the cast player
            // right away.
            castPlayer?.isCastSessionAvailable == true -> castPlayer
            else -> exoPlayer
        } ?: exoPlayer


        // currentPlayer is still null here, so no state is carried over. A cast player is still
        // given its item at the default position.
        setCurrentPlayer(mCurrentPlayer)

    }

    /**
     * Set current player to playerManager
     */
    private fun setCurrentPlayer(currentPlayer: Player?) {
        // Repeated session availability callbacks for the player already in use do not stop and
        // reload it.
        if (this.currentPlayer == currentPlayer) {
            return
        }

        // View management.
        if (currentPlayer === exoPlayer) {
            // While casting, video plays on the receiver, so the local view is hidden.
            localPlayerView.visibility = View.VISIBLE
        } else  /* currentPlayer == castPlayer */ {
            localPlayerView.visibility = View.GONE
        }

        // Player state management.
        var playbackPositionMs: Long = C.TIME_UNSET
        var windowIndex: Int = C.INDEX_UNSET
        var playWhenReady = false
        val previousPlayer = this.currentPlayer
        if (previousPlayer != null) {
            // Save state from the previous player.
            val playbackState = previousPlayer.playbackState
            // An ended item is not resumed. The new player starts from its own default position.
            if (playbackState != Player.STATE_ENDED) {
                playbackPositionMs = previousPlayer.currentPosition
                playWhenReady = previousPlayer.playWhenReady
                windowIndex = previousPlayer.currentWindowIndex
                // If the previous player is on an item other than currentItemIndex, its position
                // is dropped. The new player then starts at the default position of
                // currentItemIndex. For example, with currentItemIndex 0 and a previous player on
                // index 1 at 30000 ms, the new player starts item 0 from its default position.
                if (windowIndex != currentItemIndex) {
                    playbackPositionMs = C.TIME_UNSET
                    windowIndex = currentItemIndex
                }
            }
            // The previous player is stopped so that both players never play at once.
            previousPlayer.stop()
        }

        // This must be assigned before setCurrentItem below, because setCurrentItem chooses the
        // cast or local branch from currentPlayer.
        this.currentPlayer = currentPlayer

        if (currentPlayer === exoPlayer) {
            exoPlayer?.setMediaItems(mediaQueue, true)
            // The item built from playUrl replaces the queue. When playUrl is empty, the list is
            // empty and the queue items set above remain.
            val mediaSources: ArrayList<MediaItem> = buildMediaSource()
            if (mediaSources.isNotEmpty()) {
                exoPlayer?.setMediaItems(
                    mediaSources,
                    true
                )
            }
            exoPlayer?.prepare()
        }

        if (windowIndex != C.INDEX_UNSET || currentPlayer === castPlayer) {
            // For cast, the saved position is sent with start index 0 in a rebuilt one-item list.
            // C.TIME_UNSET means the default position.
            setCurrentItem(windowIndex, 0, playbackPositionMs)
        }

        // The ads loader is always pointed at the player now in use.
        imaAdsLoader.setPlayer(currentPlayer)
    }

    /**
     * Build media source
     * This method builds media source from play url
     * If play url is not set, return blank array
     * If download tracker is available, return downloaded media source
     * If download tracker is not available, return normal media source
     * @return ArrayList<MediaItem>
     */
    private fun buildMediaSource(isForCast: Boolean = false): ArrayList<MediaItem> {
        val playUrl = playerConfiguration.playUrl
        if (playUrl.isNullOrEmpty()) {
            return ArrayList()
        }
        //check is media source downloaded
        val downloadTracker = VxOfflineManager.instance.downloadTracker
        // A downloaded copy takes priority. Its item has no ads configuration and no cast MIME
        // type.
        val download = downloadTracker?.getDownloadRequest(Uri.parse(playUrl))
        download?.let {
            val downladedMediaSource = MediaItem.fromUri(it.uri)
            return arrayListOf(downladedMediaSource)
        }

        val mediaItem = MediaItem.Builder().apply {
            setUri(Uri.parse(playUrl))
            if (!playerConfiguration.adTagUrl.isNullOrEmpty()) {
                val adUri= Uri.parse(playerConfiguration.adTagUrl)
                // The play URL serves as the ads id, so items with the same URL share one ad
                // playback state.
                val adsConfiguration=  MediaItem.AdsConfiguration.Builder(adUri).setAdsId(playerConfiguration.playUrl).build()
                setAdsConfiguration(adsConfiguration)
            }
            // The cast item is always typed as HLS (m3u8). The local player infers the type from
            // the URI.
            if (isForCast) setMimeType(MimeTypes.APPLICATION_M3U8)
        }.build()


        return arrayListOf(mediaItem)
    }

    /**
     * Set current item to player
     * This method sets current item index and current position to player
     * @param itemIndex Int
     * @param starPositionIndex Int
     * @param positionMs Long
     */
    private fun setCurrentItem(itemIndex: Int, starPositionIndex: Int,positionMs: Long) {
        // The cast branch ignores itemIndex and sends a fresh one-item list built from playUrl. An
        // empty string is used when playUrl is null.
        if (currentPlayer === castPlayer) {
            val mediaItem = MediaItem.Builder().apply {
                setUri(playerConfiguration.playUrl ?: "")
                setMimeType(MimeTypes.APPLICATION_M3U8)
            }.build()
            val mediaItems = mutableListOf(mediaItem)
            /**
             * mediaItems set to castPlayer so that media items plays in order
             */
            castPlayer?.setMediaItems(mediaItems,starPositionIndex,positionMs)
            return
        } else {
            // A positionMs of C.TIME_UNSET seeks to the item's default position.
            currentPlayer?.seekTo(itemIndex,positionMs)
        }
    }

    //endregion

    //region -------------------------------------------- API --------------------------------------------

    /**
     * Destroy player
     * This method releases all resources
     */
    override fun destroy() {
        release()
    }

    /**
     * Play from player
     */
    override fun play() {
        println("Kaan playWhenReady true yapildi ")
        currentPlayer?.playWhenReady = true
    }

    /**
     * Pause from player
     */
    override fun pause() {
        println("Kaan playWhenReady false yapildi ")
        currentPlayer?.playWhenReady = false
    }

    /**
     * Is player casting
     * If player is casting, return true
     * If player is not casting, return false
     * @return Boolean
     */
    override fun isCastiong(): Boolean = currentPlayer == castPlayer

    /**
     * Seek to time
     * @param time Long
     */
    override fun seek(time: Long, seekToLive: Boolean) {
        // The seek is posted to the view's thread so the player is touched from the main thread.
        localPlayerView.post {
            // C.TIME_UNSET asks for the default position, which for a live stream is the live
            // edge.
            currentPlayer?.seekTo(if (seekToLive) C.TIME_UNSET else time)
            // seeked() fires once the seek is requested, not when it completes.
            vxPlaybackStateListener?.seeked()
        }
    }

    /**
     * Get current time
     * @return Long
     */
    override fun getCurrentTime(): Long = currentPlayer?.contentPosition ?: 0

    /**
     * Get duration
     * @return Long
     */
    override fun getDuration(): Long =
        /**
         * Unknown (negative) durations are reported as 0
         */
        if (currentPlayer != null) {
            currentPlayer?.contentDuration?.let { duration ->
                if (duration < 0) 0 else duration
            } ?: 0
        } else 0

    /**
     * Is playing paused
     * @return Boolean
     */
    override fun isPaused(): Boolean = currentPlayer?.isPlaying != true

    /**
     * Is playing active
     * @return Boolean
     */
    override fun isPlaying() = currentPlayer?.isPlaying ?: false

    /**
     * Mute player
     */
    override fun mute() {
        // Only the local player is muted, even while casting.
        exoPlayer?.volume = 0F
    }

    /**
     * Unmute player
     */
    override fun unmute() {
        exoPlayer?.volume = 1F
    }

    /**
     * Set player volume
     * @param value Int
     */
    override fun setVolume(value: Int) {
        if (currentPlayer == exoPlayer) {
            // The input runs from 0 to 100. For example, 50 becomes 0.5f locally and 0.5 on the
            // cast session.
            exoPlayer?.volume = value / 100f
        } else {
            castContext?.sessionManager?.currentCastSession?.volume = value / 100.0
        }
    }

    /**
     * Get player volume
     * @return Int
     */
    override fun getVolume(): Int {
        return if (currentPlayer == exoPlayer) {
            // Only 0 (silent) or 1 (audible) is reported, not the 0–100 level that setVolume
            // accepts.
            if (exoPlayer?.volume == 0F) 0 else 1
        } else {
            if (castContext?.sessionManager?.currentCastSession?.volume == 0.0) 0 else 1
        }
    }

    /**
     * Get available subtitles
     * This method returns available subtitles
     * @return List<SubtitleTrack>
     */
    override fun getAvailableSubtitles(): ArrayList<SubtitleTrack> {
        /**
         * main result array for all subtitles
         */
        val subtitles = ArrayList<SubtitleTrack>()
        // OFF is always the first entry, so the list is never empty.
        subtitles.add(SubtitleTrack.OFF)
        if (currentPlayer == exoPlayer) {
            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo->
                val texts = mappedTrackInfo.getTrackGroups(SUBTITLES)
                val subtitleCount = texts.length
                for (i in 0 until subtitleCount) {
                    val subtitleCode =
                        mappedTrackInfo.getTrackGroups(SUBTITLES)[i].getFormat(0).language
                    val subtitleName =
                        mappedTrackInfo.getTrackGroups(SUBTITLES)[i].getFormat(0).label
                    val isItContainSubtitle =
                        mappedTrackInfo.getTrackGroups(SUBTITLES)[i].getFormat(0).sampleMimeType == "text/vtt"

                    // Local tracks get id -1 because local selection goes by language code, not by
                    // id.
                    if (isItContainSubtitle) subtitles.add(
                        SubtitleTrack(
                            -1,
                            subtitleCode,
                            subtitleName
                        )
                    )
                }
            }
        } else {
            // Cast subtitle ids are the receiver's track ids, which setSubtitle sends back as
            // active tracks.
            castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.mediaStatus?.mediaInfo?.mediaTracks?.let {
                for (element in it) {
                    if (element.contentType == "text/vtt") {
                        subtitles.add(
                            SubtitleTrack(
                                element.id,
                                element.language,
                                element.name
                            )
                        )

                    }
                }
            }
        }

        return subtitles
    }

    /**
     * Set subtitle
     * @param subtitleTrack SubtitleTrack
     */
    override fun setSubtitle(subtitleTrack: SubtitleTrack) {
        if (currentPlayer == exoPlayer) {
            // Subtitles are turned off by preferring the code of SubtitleTrack.OFF.
            if (subtitleTrack == SubtitleTrack.OFF) {
                trackSelector.setParameters(
                    trackSelector.buildUponParameters().setPreferredTextLanguage(SubtitleTrack.OFF.code).build()
                )
            } else {
                // The bottom padding is 10% of the subtitle view height. For example, a height of
                // 400 px gives 40 px. Before layout, the height is 0 and no padding is added.
                if (!playerConfiguration.isPreview) {
                    // Calculate padding based on the height of the subtitle view
                    localPlayerView.subtitleView?.height?.times(0.1)?.let { bottomPadding ->
                        // View'ün altına çekmek için padding uygulanıyor
                        localPlayerView.subtitleView?.setPadding(0, 0, 0, bottomPadding.roundToInt())
                    }
                }


                // Selection goes by language, so two tracks in one language cannot be told apart.
                trackSelector.setParameters(
                    trackSelector.buildUponParameters().setPreferredTextLanguage(subtitleTrack.code).build()
                )

                // The caption style is applied each time a subtitle is chosen, and not when
                // subtitles are turned off.
                localPlayerView.subtitleView?.setStyle(
                    CaptionStyleCompat(
                        // Metin rengi
                        Color.WHITE, // Metin rengi beyaz
                        // Arka plan rengi
                        Color.TRANSPARENT,
                        // Pencere rengi
                        Color.TRANSPARENT, // Pencere rengi şeffaf
                        // Metin kenar çizgisi türü
                        CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
                        // Metin kenar çizgisi rengi
                        Color.BLACK, // Metin kenar çizgisi rengi siyah
                        Typeface.DEFAULT_BOLD // Metin tipi
                    )
                )
            }

        } else {
            // An IllegalStateException from the cast client is only printed. The selection is
            // still stored below.
            try {
                /**
                 * if castContext is null, then return
                 */
                castContext?.let { castContext ->
                    val activeTrackIds: LongArray? =
                        castContext.sessionManager.currentCastSession?.remoteMediaClient?.mediaStatus?.activeTrackIds
                    // active altyazı olmayan izleri bul
                    val activeSubtitles: ArrayList<Long> = ArrayList()

                    // remove all active subtitle tracks
                    castContext.sessionManager.currentCastSession?.remoteMediaClient?.mediaStatus?.mediaInfo?.mediaTracks
                        ?.filter { it.contentType != "text/vtt" }
                        ?.filter { it.id in (activeTrackIds ?: longArrayOf()) }?.map { it.id }?.let {
                            // Only the active tracks that are not text/vtt are kept, such as the
                            // current audio. Changing subtitles on cast therefore does not reset
                            // the chosen audio.
                            activeSubtitles.addAll(it)
                        }

                    // add last subtitle track from available subtitles
                    castContext.sessionManager.currentCastSession?.remoteMediaClient?.mediaStatus?.mediaInfo?.mediaTracks
                        ?.firstOrNull { it.name == subtitleTrack.name }?.let { activeSubtitles.add(it.id) }

                    castContext.sessionManager.currentCastSession?.remoteMediaClient?.setActiveMediaTracks(
                        activeSubtitles.toLongArray()
                    )
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        // The choice is recorded even when the cast call threw, so changeSubtitleWhenPlayerChange
        // can apply it again on the next ready-and-playing state.
        needToSetSubtitleWithLastSelected = true
        lastSelectedSubtitle = subtitleTrack
    }

    /**
     * Get subtitle
     * @param selectedSubtitle String
     * @return Subtitle
     */
    override fun getSubtitle(selectedSubtitle: String?): SubtitleTrack {
        if (currentPlayer == exoPlayer) {
            for (subtitle in getAvailableSubtitles()) {
                // If selectedSubtitle is empty and no preferred text language is set, OFF is
                // returned on the first iteration.
                val isSelectedSubtitle: Boolean = if (!selectedSubtitle.isNullOrEmpty()) {
                    selectedSubtitle == subtitle.code
                } else {
                    /**
                     * if selectedSubtitle is null or empty, compare subtitle with preferred text language
                     */
                    if (trackSelector.parameters.preferredTextLanguages.size > 0) {
                        // Only the first preferred text language is compared. setSubtitle sets
                        // exactly one.
                        subtitle.code == trackSelector.parameters.preferredTextLanguages[0]
                    } else {
                        return SubtitleTrack.OFF
                    }
                }
                if (isSelectedSubtitle) {
                    return subtitle
                }
            }
        } else {
            // On cast, the first active text/vtt track is reported.
            castContext?.let { castContext ->
                val activeTrackIds: LongArray? =
                    castContext.sessionManager.currentCastSession?.remoteMediaClient?.mediaStatus?.activeTrackIds
                // active altyazıları bul
                val activeSubtitles: List<MediaTrack>? =
                    castContext.sessionManager.currentCastSession?.remoteMediaClient?.mediaStatus?.mediaInfo?.mediaTracks
                        ?.filter { it.contentType == "text/vtt" }?.filter { it.id in (activeTrackIds ?: longArrayOf()) }

                // eğer kontrol edilecek altyazı varsa, kontrol et
                if (activeSubtitles.isNullOrEmpty()) {
                    return SubtitleTrack.OFF
                } else {
                    return SubtitleTrack(
                        activeSubtitles.first().id,
                        activeSubtitles.first().language,
                        activeSubtitles.first().name
                    )
                }
            }
        }
        return SubtitleTrack.OFF
    }

    /**
     * Get available dubbing
     * This method returns available dubbing tracks
     *
     * @return List of DubbingTrack
     */
    override fun getAvailableDubbing(): List<DubbingTrack> {
        /**
         * main result array for all dubbing tracks
         */
        val dubbings: ArrayList<DubbingTrack> = ArrayList<DubbingTrack>()

        if (currentPlayer == exoPlayer) {
            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo->
                val texts = mappedTrackInfo.getTrackGroups(DUBBING)
                val dubbingCount = texts.length
                for (i in 0 until dubbingCount) {
                    val dubbingCode =
                        mappedTrackInfo.getTrackGroups(DUBBING)[i].getFormat(0).language
                    val dubbingName =
                        mappedTrackInfo.getTrackGroups(DUBBING)[i].getFormat(0).label
                    // Only format 0 of each audio group is read. The id is -1 because local
                    // selection goes by language.
                    dubbings.add(DubbingTrack(-1, dubbingCode, dubbingName))
                }
            }
        } else {
            castContext?.sessionManager?.currentCastSession?.remoteMediaClient?.mediaStatus?.mediaInfo?.mediaTracks?.let {
                for (element in it) {
                    if (MimeTypes.isAudio(element.contentType)) {
                        dubbings.add(
                            DubbingTrack(
                                element.id,
                                element.language,
                                element.name
                            )
                        )
                    }
                }
            }
        }

        return dubbings
    }

    /**
     * This method sets dubbing track to player
     * @param dubbingTrack DubbingTrack
     */
    override fun setDubbing(dubbingTrack: DubbingTrack) {
        if (currentPlayer == exoPlayer) {
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setPreferredAudioLanguage(dubbingTrack.code).build()
            )
        } else {
            try {
                /**
                 * if castContext is null, then return
                 */
                castContext?.let { castContext ->
                    val activeTrackIds: LongArray? = castContext
                        .sessionManager
                        .currentCastSession?.remoteMediaClient
                        ?.mediaStatus?.activeTrackIds
                    // active dublaj olmayan izleri bul
                    val activeDubs: ArrayList<Long> = ArrayList()

                    // remove all active audio tracks
                    castContext.sessionManager
                        .currentCastSession?.remoteMediaClient?.mediaStatus?.mediaInfo?.mediaTracks
                        ?.filter { !MimeTypes.isAudio(it.contentType) }
                        ?.filter { it.id in (activeTrackIds ?: longArrayOf()) }?.map { it.id }?.let {
                            // Only the active tracks that are not audio are kept, such as the
                            // current subtitle. Changing dubbing on cast therefore does not drop
                            // the chosen subtitle.
                            activeDubs.addAll(it)
                        }

                    // add last audio track from available audio tracks
                    castContext.sessionManager.currentCastSession
                        ?.remoteMediaClient?.mediaStatus?.mediaInfo?.mediaTracks
                        ?.firstOrNull { it.name == dubbingTrack.name }?.let {
                            activeDubs.add(it.id)
                        }

                    castContext.sessionManager.currentCastSession
                        ?.remoteMediaClient?.setActiveMediaTracks(
                            activeDubs.toLongArray()
                        )
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        needToSetDubbingWithLastSelected = true
        lastSelectedDubbing = dubbingTrack
    }

    /**
     * This method returns selected dubbing track
     * @param code
     * @return DubbingTrack
     * @see DubbingTrack
     * @see DefaultTrackSelector
     */
    override fun getDubbing(code: String?): DubbingTrack {
        if (currentPlayer == exoPlayer) {
            val availableDubbing : List<DubbingTrack> = getAvailableDubbing()
            // When code is empty and no preferred audio language is set, the lambda returns
            // straight from getDubbing with the first available track, because find is inline.
            // Otherwise an unmatched or EMPTY result falls back to the first available track, then
            // to EMPTY.
            val selectedDubbing : DubbingTrack? = availableDubbing.find { dubbing : DubbingTrack ->
                if (!code.isNullOrEmpty()) {
                    dubbing.code == code
                } else {
                    /**
                     * if code is null, compare selected dubbing with preferred audio language
                     */
                    if(trackSelector.parameters.preferredAudioLanguages.size > 0) {
                        dubbing.code == trackSelector.parameters.preferredAudioLanguages[0]
                    }else {
                        return dubbing
                    }
                }
            }.takeIf { it != null && it != DubbingTrack.EMPTY } ?: availableDubbing.firstOrNull()
            return selectedDubbing ?: DubbingTrack.EMPTY
        } else {
            castContext?.let { castContext ->
                val activeTrackIds: LongArray? =
                    castContext.sessionManager.currentCastSession?.remoteMediaClient?.mediaStatus?.activeTrackIds
                // active dublajları bul
                val activeDubs: List<MediaTrack>? = castContext.sessionManager
                    .currentCastSession?.remoteMediaClient?.mediaStatus?.mediaInfo?.mediaTracks
                    ?.filter { MimeTypes.isAudio(it.contentType) }?.filter { it.id in (activeTrackIds ?: longArrayOf()) }

                // eğer kontrol edilecek dublaj varsa, kontrol et
                if (activeDubs.isNullOrEmpty()) {
                    return DubbingTrack.EMPTY
                } else {
                    return DubbingTrack(
                        activeDubs.first().id,
                        activeDubs.first().language,
                        activeDubs.first().name
                    )
                }
            }
            return DubbingTrack.EMPTY
        }

    }

    /**
     * Get available video resolution
     * This method gets available video resolution
     *
     * @return List of VideoTrack
     */
    override fun getAvailableVideoResolution(): ArrayList<VideoTrack> {
        val videoTracks = ArrayList<VideoTrack>()
        if (currentPlayer == exoPlayer) {
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            if (mappedTrackInfo != null) {
                // Every format of every group in renderer 0 is listed, not just the first. The
                // label is the height, for example "720".
                for (i in 0 until mappedTrackInfo.getTrackGroups(VIDEO_RESOLUTION).length) {
                    val trackGroup = mappedTrackInfo.getTrackGroups(VIDEO_RESOLUTION)[i]
                    for (j in 0 until trackGroup.length) {
                        val format = mappedTrackInfo.getTrackGroups(VIDEO_RESOLUTION)[i].getFormat(j)
                        if (format.sampleMimeType?.contains("video") == true) {
                            val videoTrack = VideoTrack(
                                id = format.id,
                                name = format.height.toString(),
                                height = format.height,
                                width = format.width,
                                bitrate = format.bitrate
                            )
                            videoTracks.add(videoTrack)
                        }
                    }
                }
            }
        }
        return videoTracks
    }

    override fun getCurrentVideoResolution(): VideoTrack {
        val maxVideoBitrate = trackSelector.parameters.maxVideoBitrate
        // The current resolution is inferred by matching the bitrate cap to a track's bitrate.
        // AUTO sets the cap to Int.MAX_VALUE, which matches no track, so AUTO is returned. If two
        // tracks share a bitrate, the first one listed is returned.
        val currentTrack = getAvailableVideoResolution().find { it.bitrate == maxVideoBitrate }
        return currentTrack ?: VideoTrack.AUTO
    }



    override fun setVideoTrack(videoTrack: VideoTrack) {
        if(videoTrack == VideoTrack.AUTO){
            // AUTO lifts the cap and turns forcing off, so adaptive selection chooses the
            // rendition again.
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMaxVideoBitrate(Int.MAX_VALUE)
                    .setForceHighestSupportedBitrate(false)
                    .build()
            )
            return
        }

        if(videoTrack.bitrate != null){
            // This caps selection at the track's bitrate and forces the highest bitrate under the
            // cap, so that track is preferred. For example, a cap of 2500000 picks a 2500000 bps
            // rendition over 1200000. When bitrate is null, the parameters are left unchanged.
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMaxVideoBitrate(videoTrack.bitrate)
                    .setForceHighestSupportedBitrate(true)
                    .build()
            )
        }
    }

    /**
     * Get current player
     * This method gets current player
     * This method is used for analytics
     * @return Player
     */
    override fun getExoPlayerForAnalytics(): ExoPlayer? = exoPlayer

    /**
     * Toggle the player between fit and fill resize modes
     */
    override fun setFitRatio() {
        // Each call toggles between the two modes. FILL is paired with crop scaling, and FIT with
        // plain scaling.
        if(localPlayerView.resizeMode == RESIZE_MODE_FIT) {
            localPlayerView.resizeMode = RESIZE_MODE_FILL
            this.exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }else {
            localPlayerView.resizeMode = RESIZE_MODE_FIT
            this.exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        }
    }

    /**
     * change player url
     */
    override fun changePlayerUrl(playUrl:String,adTagUrl:String?) {
        // The configuration is updated so that later player switches rebuild from the new URL.
        playerConfiguration.playUrl = playUrl
        playerConfiguration.adTagUrl = adTagUrl
        // An empty playUrl yields an empty list, which clears the items.
        currentPlayer?.setMediaItems(
            buildMediaSource(
                isForCast = currentPlayer == castPlayer
            )
        )
        currentPlayer?.prepare()
    }

    override fun getTrackSelectior(): DefaultTrackSelector = trackSelector

    override fun setPlaybackSpeed(value: Float) {
        // Speed is applied only to the local player. While casting, getPlaybackSpeed reports 1.0.
        if (currentPlayer == exoPlayer) {
            this.exoPlayer?.playbackParameters = PlaybackParameters(value)
        }
    }

    override fun getPlaybackSpeed(): Float {
        if (currentPlayer == exoPlayer) {
            return this.exoPlayer?.playbackParameters?.speed ?: 1.0f
        }
        return 1.0f
    }

//endregion

    override fun addPlaybackStateListener(callback: VxPlaybackStateListener) {
        vxPlaybackStateListener = callback
    }

    override fun addTextOutPutListener(callback: VxTextListener) {
        this.vxTextListener = callback
    }

    override fun addAdPlaybackListener(callback: VxAdPlaybackListener) {
        this.vxAdPlaybackListener = callback
    }

    override fun addCastStateListener(callback: VxCastStateListener) {
        this.vxCasttateListener = callback
    }

    override fun removePlaybackStateListener() {
        vxPlaybackStateListener = null
    }

//region -------------------------------------------- CALLBACKS --------------------------------------------

    override fun onPlayerError(error: PlaybackException) {
        println("PlayerManager.onPlayerError")
        println("errorrrrrrrr --------  = [${error}]")
        /**
         * If error is BehindLiveWindowException, seek to the default position and prepare the current player again
         * @see BehindLiveWindowException
         */
        if (error.cause is BehindLiveWindowException) {
            currentPlayer?.seekToDefaultPosition()
            currentPlayer?.prepare()
        } else {
            vxPlaybackStateListener?.onError(error)
        }
    }

    /**
     * On cast session available
     * This method is called when cast session is available
     */
    override fun onCastSessionAvailable() {
        // The current subtitle and dubbing are read here, while currentPlayer is still the local
        // player. After the switch, getSubtitle and getDubbing would read the cast session
        // instead.
        lastSelectedSubtitle = getSubtitle()
        lastSelectedDubbing = this@PlayerManager.getDubbing()
        needToSetSubtitleWithLastSelected = true
        needToSetDubbingWithLastSelected = true
        // The switch stops the local player, then loads the cast item at the saved position.
        setCurrentPlayer(currentPlayer = castPlayer)
        vxCasttateListener?.castStarted()
    }

    /**
     * On cast session unavailable
     * This method is called when whene cast player closed
     */
    override fun onCastSessionUnavailable() {
        // The selections are not captured again on this path. They are replayed from the stored
        // values.
        setCurrentPlayer(currentPlayer = exoPlayer)
        vxCasttateListener?.castEnded()
    }

    /**
     * On player state changed
     * This method is called by player's playback state changed
     * @param playWhenReady
     * @param playbackState
     * @see Player.Listener.onPlayerStateChanged
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The order matters. The first-opening selection runs first, then listeners are notified,
        // then the last selections are replayed.
        firstOpeningSubtitleAndDubbingSelectionLogic(playbackState,playWhenReady)

        playbackStateListenerAction(playbackState,playWhenReady)

        changeSubtitleWhenPlayerChange(playbackState,playWhenReady)
    }

    override fun onTracksChanged(tracks: Tracks) {
        if (currentPlayer === exoPlayer) {

            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo->
                mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
            }
        }

    }

    override fun onSurfaceSizeChanged(widthValue: Int, heightValue: Int) {
        vxPlaybackStateListener?.onSurfaceSizeChanged(widthValue,heightValue)
    }

//endregion

//region -------------------------------------------- UTILS --------------------------------------------

    /**
     * Release all resources
     * This method releases all resources
     * This method is called by destroy
     */
    fun release() {
        currentItemIndex = C.INDEX_UNSET
        // Listeners are removed before release, so no callbacks reach this class while the players
        // shut down.
        castPlayer?.removeListener(this)
        castPlayer?.release()

        // The view is detached before the local player is released.
        localPlayerView.player = null

        exoPlayer?.removeListener(this)
        exoPlayer?.release()

        vxPlaybackStateListener = null
        vxTextListener = null
        vxCasttateListener = null


        // The ads loader is detached and released last, after both players are released.
        imaAdsLoader.setPlayer(null)
        imaAdsLoader.release()

        exoPlayer = null
        castPlayer = null
    }

    /**
     * This method is used to manage playback state listener action
     *
     * @param playbackState
     * @param playWhenReady
     */
    private fun playbackStateListenerAction(playbackState: Int, playWhenReady: Boolean){
        vxPlaybackStateListener?.let { vxPlaybackStateListener ->
            when {
                // READY is reported the same way whether or not playback is requested.
                playbackState == Player.STATE_READY && playWhenReady ->{
                    vxPlaybackStateListener.playerReady()
                    vxPlaybackStateListener.buffering(isBuffering = false)
                }
                playbackState == Player.STATE_READY && !playWhenReady ->{
                    vxPlaybackStateListener.playerReady()
                    vxPlaybackStateListener.buffering(isBuffering = false)
                }
                playbackState == Player.STATE_ENDED ->{
                    vxPlaybackStateListener.completed()
                    vxPlaybackStateListener.buffering(isBuffering = false)
                }
                playbackState == Player.STATE_BUFFERING ->{
                    vxPlaybackStateListener.buffering(isBuffering = true)
                }
            }
        }
    }

    /**
     * This method is used to determine if player is playing or paused
     *
     * @param isPlaying
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        vxPlaybackStateListener?.let {
            println("Kaan PlayerManager.onIsPlayingChanged isPlaying=${isPlaying}")

            // Changes of isPlaying during buffering are not reported as a pause. The buffering
            // callback covers that state.
            if (currentPlayer?.playbackState == Player.STATE_BUFFERING) return

            if (isPlaying) it.playing()
            else it.paused()
        }

    }

    /**
     * This method is responsible for selecting the subtitle on the first opening of the player.
     * If there is not exactly one subtitle option available, it selects the subtitle based on the playerConfiguration options.
     * If there is only one subtitle option available, it automatically selects that subtitle.
     */
    private fun firstOpeningSubtitleAndDubbingSelectionLogic(playbackState: Int, playWhenReady: Boolean) {
        // This runs only once, on the first READY state while playWhenReady is true. It does not
        // run on an earlier READY state while paused.
        if (this@PlayerManager.isFirstOpening && playbackState == Player.STATE_READY && playWhenReady) {
            // Check if there is not exactly one subtitle option available
            if (this@PlayerManager.getAvailableSubtitles().filter { it != SubtitleTrack.OFF }.size != 1) {

                // Get the selected subtitle from the playerConfiguration options if available
                val selectedSubtitle = selectedSubtitle.takeIf { it.length > 0 } ?: playerConfiguration.playerStartStartOptions?.startSubtitle
                // Set the selected subtitle if it is available
                this@PlayerManager.getAvailableSubtitles()
                    .firstOrNull { it.code == selectedSubtitle }?.let {
                        this@PlayerManager.setSubtitle(subtitleTrack = it)
                    }

            } else {
                // Automatically select the first available subtitle if there is only one subtitle option
                this@PlayerManager.setSubtitle(subtitleTrack = this@PlayerManager.getAvailableSubtitles()
                    .first { it != SubtitleTrack.OFF })
            }


// Set the selected dubbing track based on the playerConfiguration options
val selectedDubbing = selectedDubbing.takeIf { it.length > 0 } ?: playerConfiguration.playerStartStartOptions?.startDubbing
// Dubbing falls back to the first available track, then to EMPTY, so setDubbing is always called
// once here.
this@PlayerManager.setDubbing(
    dubbingTrack = this@PlayerManager.getAvailableDubbing()
        .find { it.code == selectedDubbing } ?: this@PlayerManager.getAvailableDubbing().firstOrNull() ?: DubbingTrack.EMPTY)

            // Set isFirstOpening to false so that this logic is not executed again
            isFirstOpening = false
        }
    }

    /**
     * This method is triggered when the player state changes.
     * It automatically updates the subtitle based on the last selected subtitle
     * when the player state is changed.
     * Once the subtitle is applied, "needToSetSubtitleWithLastSelected" is set to false.
     */

    private fun changeSubtitleWhenPlayerChange(playbackState: Int, playWhenReady: Boolean) {
        // If there is no need to set subtitle with last selected, return
        if (!needToSetSubtitleWithLastSelected) return
        // If playbackStateListener is not null and the playbackState is in ready state and playWhenReady is true
        if (vxPlaybackStateListener != null) {
            // Last selections are replayed only after a playback state listener is registered and
            // playback is READY with playWhenReady true.
            if (playbackState == Player.STATE_READY && playWhenReady) {
                // If lastSelectedSubtitle is not null
                if (lastSelectedSubtitle != null) {
                    // setSubtitle sets needToSetSubtitleWithLastSelected back to true itself. It
                    // is cleared only after setSubtitle returns without throwing.
                    try {
                        // Set the subtitle to lastSelectedSubtitle
                        setSubtitle(lastSelectedSubtitle!!)
                        // Set needToSetSubtitleWithLastSelected to false
                        needToSetSubtitleWithLastSelected = false
                    } catch (e: Exception) {
                        // If an exception occurs, set needToSetSubtitleWithLastSelected to true
                        needToSetSubtitleWithLastSelected = true
                    }
                }
                // If lastSelectedDubbing is not null
                if (lastSelectedDubbing != null) {
                    try {
                        // Set the dubbing to lastSelectedDubbing
                        setDubbing(lastSelectedDubbing!!)
                        // Set needToSetDubbingWithLastSelected to false
                        needToSetDubbingWithLastSelected = false
                    } catch (e: Exception) {
                        // If an exception occurs, set needToSetDubbingWithLastSelected to true
                        needToSetDubbingWithLastSelected = true
                    }
                }
            }
        }
    }

    //endregion

    override fun onEnded(adMediaInfo: AdMediaInfo) {
        vxAdPlaybackListener?.onEnded()
        isAdPlaying = false
    }

    override fun onLoaded(adMediaInfo: AdMediaInfo) {
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {
    }

    /**
     * playWhenReady is set on the current player before the ad listener is notified.
     */
    override fun onPlay(adMediaInfo: AdMediaInfo) {
        play()
        vxAdPlaybackListener?.onPlay()
        isAdPlaying = true
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
    }

    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, percentage: Int) {
    }

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
    }

    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
    }

    override fun onContentComplete() {
    }

    /**
     * This is set only by the ad onPlay and onEnded callbacks.
     */
    var isAdPlaying = false

    override fun onError(adMediaInfo: AdMediaInfo) {
    }

    override fun onCues(cues: MutableList<Cue>) {
    }
}
