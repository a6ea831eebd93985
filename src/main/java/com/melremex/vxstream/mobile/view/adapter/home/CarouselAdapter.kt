/*
 * Turns an observable list of Carousel entries into showcase elements. It picks a tablet or phone
 * holder from the Device flag when each holder is created, not from the item or its view type.
 * Both branches inflate the same element layout and pass the same Glide requests, config manager,
 * validation, active-user variable and language manager, so only the holder class differs. The
 * active user is handed over as the Variable container itself, not as a User value read at
 * creation time.
 */
package com.melremex.vxstream.mobile.view.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.databinding.ViewShowcaseElementItemBinding
import com.melremex.vxstream.mobile.view.holder.home.BaseCarouselViewHolder
import com.melremex.vxstream.mobile.view.holder.home.SimplePhoneCarouselViewHolder
import com.melremex.vxstream.mobile.view.holder.home.SimpleTabletCarouselViewHolder

import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

/**
 * The dependencies besides dataSet are kept only to forward them unchanged to each new holder.
 */
class CarouselAdapter(
    dataSet: ObservableList<Carousel>,
    private val device: Device,
    private val glide: GlideRequests,
    private val configManager: ConfigManager,
    private val acticeUser: Variable<User>,
    private val validation: Validation,
    private val languageManager: LanguageManager
) : AbstractRecyclerViewAdapter<Carousel, BaseCarouselViewHolder>(dataSet) {

    /**
     * viewType is ignored, so all holders made by one adapter are the same kind as long as
     * device.isTabletDevice does not change.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCarouselViewHolder {
        return when {
            // The tablet holder is chosen when the flag is true, and every other device, phones
            // included, falls to the else branch.
            device.isTabletDevice -> {
                val binding = ViewShowcaseElementItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SimpleTabletCarouselViewHolder(
                    viewBinding = binding,
                    glide = glide,
                    configManager = configManager,
                    validation = validation,
                    activeUser = acticeUser,
                    languageManager = languageManager
                )
            }
            else -> {
                val binding = ViewShowcaseElementItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SimplePhoneCarouselViewHolder(
                    viewBinding = binding,
                    glide = glide,
                    configManager = configManager,
                    validation = validation,
                    activeUser = acticeUser,
                    languageManager = languageManager
                )
            }
        }
    }
}
