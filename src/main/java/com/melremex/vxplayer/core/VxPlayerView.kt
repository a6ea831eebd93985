/*
 * Hosts a media3 PlayerView that fills this FrameLayout with its controller hidden and subtitles
 * shown, and creates the PlayerManager that drives it. A prepare overload must run before player
 * or playerManager is used, since both stay null until then. Each prepare builds a new manager
 * bound to the same inner view.
 */
package com.melremex.vxplayer.core

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView

import com.google.android.gms.cast.framework.CastContext
import com.melremex.vxplayer.model.PlayerConfiguration

class VxPlayerView @JvmOverloads constructor(context: Context) : FrameLayout(context){

    /**
     * Holds the same object as player, typed as PlayerManager so isAdPlaying is reachable.
     */
    var playerManager : PlayerManager? = null

    private var localPlayerView : PlayerView? = null
    val subtitleView : SubtitleView? get() = localPlayerView?.subtitleView

    private val lp : LayoutParams by lazy {
        LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    var player : PlayerApi? = null


    init {

        localPlayerView = PlayerView(context)
        localPlayerView?.useController = false
        localPlayerView?.subtitleView?.visibility = View.VISIBLE
        addView(localPlayerView,lp)
    }

    fun prepare(
        playerConfiguration: PlayerConfiguration,
        castContext : CastContext?,
        selectedDubbing: String? = null,
        selectedSubtitle: String? = null,
    ){
        initPlayerManager(
            playerConfiguration = playerConfiguration ,
            castContext = castContext,
            selectedDubbing = selectedDubbing ,
            selectedSubtitle =selectedSubtitle,
        )
    }

    fun prepare(
        playerConfiguration: PlayerConfiguration,
        selectedDubbing: String? = null,
        selectedSubtitle: String? = null
    ){
        initPlayerManager(
            playerConfiguration = playerConfiguration ,
            castContext = null,
            selectedDubbing = selectedDubbing ,
            selectedSubtitle =selectedSubtitle,
            )

        /**
         * Adjusting subtitle height for preview mode
         */
        if (playerConfiguration.isPreview){
            subtitleView?.apply {
                // bottomTomargin becomes the subtitle view's height in pixels, and 20 dip text is
                // 40 px on a screen of density 2.
                this.layoutParams.height = playerConfiguration.bottomTomargin
                setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP,20f)
            }
            // Setting layoutParams.height in place does not relayout the view by itself, so a
            // layout pass is requested here.
            subtitleView?.requestLayout()
        }
    }


    private fun initPlayerManager(
        playerConfiguration: PlayerConfiguration,
        castContext : CastContext?,
        selectedDubbing: String?,
        selectedSubtitle: String?,
    ){
        // If localPlayerView were null, let yields null: player becomes null while playerManager
        // keeps its old value.
        player = localPlayerView?.let {
            PlayerManager(
                playerConfiguration,
                it,
                context,
                castContext,
                (selectedDubbing ?: ""),
                (selectedSubtitle ?: "")
                ).also { manager -> playerManager = manager }
        }
    }


    /**
     * Returns null before any prepare call.
     */
    fun showAdsImageView() : Boolean? {
        return playerManager?.isAdPlaying
    }
}
