/*
 * Binds the auto-play settings row. Its two switches start from the profile's autoPreview and
 * autoNextEpisode flags, or false when there is no profile. Each toggle is written straight back
 * into that same profile object, and the titles come from localization keys.
 */
package com.melremex.vxstream.mobile.view.holder.setting.app

import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ViewAutoPlaySettingsItemBinding
import com.melremex.vxstream.mobile.extensions.util.checkChanges
import com.melremex.vxstream.mobile.model.entity.AppSetting
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.util.plusAssign

class AutoPlaySettingViewHolder(val viewBinding: ViewAutoPlaySettingsItemBinding) :
    BaseAppSettingViewHolder(viewBinding.root) {
    /**
     * Holds the switch subscriptions that bind creates; it is made lazily on first use.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun bind(value: AppSetting) {
        viewBinding.switchPreviewVideo.isChecked = (value.profile?.autoPreview ?: false)
        viewBinding.switchNextEpisode.isChecked = (value.profile?.autoNextEpisode ?: false)

        // A toggle changes the AppSetting's profile in place and nothing here saves it. When the
        // profile is null, the change is dropped.
        disposeBag += viewBinding.switchPreviewVideo.checkChanges()
            .subscribe {
                value.profile?.autoPreview = it
            }

        disposeBag += viewBinding.switchNextEpisode.checkChanges()
            .subscribe {
                value.profile?.autoNextEpisode = it
            }

        viewBinding.tvAutoPlaySettingsTitle.text =
            "str_auto_play_settings_title".toLocalized()

        viewBinding.tvPreviewVideoSwitchTitle.text =
            "str_preview_videos".toLocalized()

        viewBinding.tvNextEpisodeSwitchTitle.text =
            "str_next_episode".toLocalized()
    }

    /**
     * clear() disposes the subscriptions but keeps the bag reusable for the next bind. Without it,
     * a recycled holder would keep old listeners writing to the previous profile.
     */
    override fun unbind() {
        disposeBag.clear()
    }
}
