/*
 * Builds the home screen list from an observable list of Home rows, each holding carousels or a
 * breakdown section. getItemViewType sorts each row into a number from 1 to 6, and
 * onCreateViewHolder maps that number to a layout binding and a holder, so both methods must keep
 * the same numbering. Dependencies injected into the adapter are passed on only to the holders
 * that take them. One lazily created Glide request manager is shared by every holder that loads
 * images. Preview rows also branch on the device class and pick one of three holders.
 */
package com.melremex.vxstream.mobile.view.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melremex.vxstream.common.lang.LanguageManager
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.validation.Validation
import com.melremex.vxstream.mobile.common.config.ConfigManager
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics
import com.melremex.vxstream.mobile.databinding.ViewAdBannerItemBinding
import com.melremex.vxstream.mobile.databinding.ViewHorizontalCwRecyclerItemBinding
import com.melremex.vxstream.mobile.databinding.ViewHorizontalRecyclerHorizontalItemBinding
import com.melremex.vxstream.mobile.databinding.ViewHorizontalRecyclerVerticalItemBinding
import com.melremex.vxstream.mobile.databinding.ViewPreviewItem2Binding
import com.melremex.vxstream.mobile.databinding.ViewPreviewItemBinding
import com.melremex.vxstream.mobile.databinding.ViewShowcaseItemBinding
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.view.holder.home.AdHomeViewHolder
import com.melremex.vxstream.mobile.view.holder.home.BaseHomeViewHolder
import com.melremex.vxstream.mobile.view.holder.home.CarouselHomeViewHolder
import com.melremex.vxstream.mobile.view.holder.home.ContinueWatchingHomeViewHolder
import com.melremex.vxstream.mobile.view.holder.home.HorizontalHomeViewHolder
import com.melremex.vxstream.mobile.view.holder.home.PreviewPhoneHomeViewHolder
import com.melremex.vxstream.mobile.view.holder.home.PreviewTablet7HomeViewHolder
import com.melremex.vxstream.mobile.view.holder.home.PreviewTablet9HomeViewHolder
import com.melremex.vxstream.mobile.view.holder.home.VerticalHomeViewHolder

import javax.inject.Inject

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.core.AbstractRecyclerViewAdapter
import org.fs.architecture.mvi.util.ObservableList

/**
 * Built by constructor injection. context is not stored as a field; only the lazy glide
 * initializer captures it.
 */
@ForFragment
class HomeAdapter @Inject constructor(
        dataSet: ObservableList<Home>,
        private val categories: Variable<List<Category>>,
        private val device: Device,
        private val playerAnalytics: PlayerAnalytics,
        context: Context,
        private val configManager: ConfigManager,
        private val acticeUser: Variable<User>,
        private val validation: Validation,
        private val languageManager: LanguageManager,
        private val preferenceRepository: PreferenceRepository
) : AbstractRecyclerViewAdapter<Home, BaseHomeViewHolder>(dataSet) {

    /**
     * This is created on first access, at the first creation of a type 1, 2, 3 or 5 holder or a
     * tablet preview holder. After that, all those holders share one instance, while phone preview
     * and ad holders never touch it.
     */
    private val glide: GlideRequests by lazy {
        GlideApp.with(
                context
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHomeViewHolder {
        return when (viewType) {
            // carousel
            1 -> {
                val binding = ViewShowcaseItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )

                CarouselHomeViewHolder(
                        viewBinding = binding,
                        categories = categories,
                        device = device,
                        glide = glide,
                        configManager = configManager,
                        acticeUser = acticeUser,
                        validation = validation,
                        languageManager = languageManager,
                        preferenceRepository = preferenceRepository
                )
            }
            // vertical items
            2 -> {
                // Used for both CUSTOM_CONTENTS and GENRE_CONTENTS breakdowns, which share this
                // vertical layout.
                val binding = ViewHorizontalRecyclerVerticalItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                VerticalHomeViewHolder(
                        viewBinding = binding,
                        glide = glide,
                        validation = validation
                )
            }
            // horizontal items
            3 -> {
                // Used for both FREE_EPISODES and NEW_EPISODES breakdowns.
                val binding = ViewHorizontalRecyclerHorizontalItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                HorizontalHomeViewHolder(
                        viewBinding = binding,
                        glide = glide
                )
            }
            // preview
            4 -> {
                // isSmallerTabletDevice is checked only inside the tablet branch, so it has no
                // effect on phones. Smaller tablets get ViewPreviewItem2Binding, while larger
                // tablets and phones share ViewPreviewItemBinding with different holders.
                when {
                    device.isTabletDevice -> {
                        when {
                            device.isSmallerTabletDevice -> {
                                val binding = ViewPreviewItem2Binding.inflate(
                                        LayoutInflater.from(parent.context),
                                        parent,
                                        false
                                )
                                PreviewTablet7HomeViewHolder(
                                        viewBinding = binding,
                                        playerAnalytics = playerAnalytics,
                                        glide = glide,
                                        configManager = configManager,
                                        validation = validation,
                                        activeUser = acticeUser
                                )
                            }
                            else -> {
                                val binding = ViewPreviewItemBinding.inflate(
                                        LayoutInflater.from(parent.context),
                                        parent,
                                        false
                                )
                                PreviewTablet9HomeViewHolder(
                                        viewBinding = binding,
                                        playerAnalytics = playerAnalytics,
                                        glide = glide,
                                        configManager = configManager,
                                        validation = validation,
                                        activeUser = acticeUser
                                )
                            }
                        }
                    }
                    else -> {
                        val binding = ViewPreviewItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                        // Unlike both tablet preview holders, the phone preview holder receives no
                        // Glide requests.
                        PreviewPhoneHomeViewHolder(
                                viewBinding = binding,
                                playerAnalytics = playerAnalytics,
                                configManager = configManager,
                                validation = validation,
                                activeUser = acticeUser
                        )
                    }
                }
            }
            // continue watching
            5 -> {
                // Reached for CONTINUE_WATCH and also for any breakdown type that getItemViewType
                // does not recognise.
                val binding = ViewHorizontalCwRecyclerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                ContinueWatchingHomeViewHolder(
                        viewBinding = binding,
                        glide = glide
                )
            }
            // advertisement
            6 -> {
                // The ad holder takes only its binding, with none of the shared dependencies.
                val binding = ViewAdBannerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                AdHomeViewHolder(
                        viewBinding = binding
                )
            }
            else -> {
                // Numbers outside 1 to 6 throw here, so a new type returned from getItemViewType
                // needs a matching branch in this method.
                throw IllegalArgumentException("can not resolve viewType for $viewType")
            }
        }
    }

    /**
     * Carousels are checked first, so a row holding both carousels and a breakdown is shown as a
     * carousel. For example, a row with carousels null and breakdownType "DISCOVERY" gives 4,
     * which is a preview holder.
     */
    override fun getItemViewType(position: Int): Int {
        val home = dataSet[position]
        return when {
            home.carousels != null -> 1
            home.breakdown != null -> {
                // Matching is exact string equality, so a null breakdownType or a differently
                // cased value such as "new_episodes" matches no branch and goes to else, giving 5.
                when (home.breakdown?.breakdownType) {
                    "ADVERTISEMENT" -> 6
                    "CUSTOM_CONTENTS" -> 2
                    "GENRE_CONTENTS" -> 2
                    "FREE_EPISODES" -> 3
                    "NEW_EPISODES" -> 3
                    "DISCOVERY" -> 4
                    "CONTINUE_WATCH" -> 5

                    // unknown breakdown types fall back to continue watching
                    else -> 5
                }
            }
            else -> super.getItemViewType(position)
        }
    }
}
