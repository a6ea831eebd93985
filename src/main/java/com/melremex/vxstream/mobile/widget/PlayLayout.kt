/*
 * A horizontal LinearLayout with an icon and a title, set up from XML attributes when it is
 * created. Later calls set the title from an episode's play action or from user and subscription
 * state. bindPlayEpisodeEvent turns clicks into events carrying the episode.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.databinding.ViewPlayButtonBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.PlayEpisodeEvent
import io.reactivex.Observable

class PlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val viewBinding = ViewPlayButtonBinding.inflate(LayoutInflater.from(context), this)


    init {
        orientation = HORIZONTAL

        // The styled attributes are read once here and must be recycled at the end of init.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PlayLayout)
        if (array.hasValue(R.styleable.PlayLayout_drawable_src)) {
            // -1 marks a missing resource, so the layout's default icon stays.
            val drawableId = array.getResourceId(R.styleable.PlayLayout_drawable_src, -1)
            if (drawableId != -1) {
                viewBinding.viewImageIcon.setImageResource(drawableId)
            }
        }

        if (array.hasValue(R.styleable.PlayLayout_title_text))
            viewBinding.viewTextTitle.text = array.getString(R.styleable.PlayLayout_title_text)

        if (array.hasValue(R.styleable.PlayLayout_title_textAppearance)) {
            val styleId =
                array.getResourceId(R.styleable.PlayLayout_title_textAppearance, -1)
            if (styleId != -1)
                TextViewCompat.setTextAppearance(viewBinding.viewTextTitle, styleId)
        }
        array.recycle()
    }

    fun bindEpisode(episode: Episode) {
        viewBinding.viewTextTitle.text = episode.playAction?.buttonText ?: ""
    }

    fun bindEpisode(
        videoType: String?,
        videoIndex: Int? = 0,
        configManager: ConfigManager,
        validation: Validation,
        activeUser: Variable<User>
    ) {
        // Priority: the empty user gets the free-trial text. A known user without an active
        // subscription gets their action text or empty. Everyone else gets type-based text.
        viewBinding.viewTextTitle.text = when {
            activeUser.value == User.EMPTY -> {
                "general_free_trail_text".toLocalized()
            }
            // A null user value skips this branch and reaches the type-based text.
            activeUser.value != null && !validation.checkHasActiveSubscription() -> {
                activeUser.value?.userAction?.actionText ?: ""
            }
            else -> {
               normalText(videoType, videoIndex)
            }
        }
    }

    /**
     * "FRAGMENT" formats the trailer string and "FILM" uses a localized label. Any other type,
     * including null, formats the episode string. A null index becomes 0, so "FRAGMENT" with 2
     * gives the trailer text for 2.
     */
    private fun normalText(videoType: String?, videoIndex: Int? = 0): String {
        return when {
            videoType == "FRAGMENT" -> {
              context.getString(R.string.str_play_trailer, videoIndex ?: 0)
            }
            videoType == "FILM" -> {
                "str_play_now".toLocalized()
            }
            else -> {
               context.getString(R.string.str_play_episode, videoIndex ?: 0)
            }
        }
    }

    /**
     * Each click emits a new event for the episode captured when this was called.
     */
    fun bindPlayEpisodeEvent(episode: Episode): Observable<PlayEpisodeEvent> =
        clicks().map { PlayEpisodeEvent(episode) }
}
