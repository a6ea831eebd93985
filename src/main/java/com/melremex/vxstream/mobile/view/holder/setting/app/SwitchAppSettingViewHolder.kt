/*
 * Binds a setting row that holds a switch: it shows the title, sets the switch from the setting's
 * getter, and sends each toggle on somewhere. Two titles send a profile edit event through
 * BusManager. Every other title passes the new state to the setting's own setter. Each
 * subscription goes into one bag that unbind clears, so unbind must run before the holder is bound
 * again, or the old listeners stay on next to the new ones.
 */
package com.melremex.vxstream.mobile.view.holder.setting.app

import com.melremex.vxstream.common.R
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.mobile.databinding.ViewAppSettingSwitchItemBinding
import com.melremex.vxstream.mobile.extensions.util.checkChanges
import com.melremex.vxstream.mobile.model.entity.AppSetting
import com.melremex.vxstream.mobile.model.event.AutoPlayNextEpisodeSettingsEditEvent
import com.melremex.vxstream.mobile.model.event.AutoPlaySettingsEditEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SwitchAppSettingViewHolder(
    val viewBinding: ViewAppSettingSwitchItemBinding
) : BaseAppSettingViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: AppSetting) {
        // A null or zero title leaves the text view as it was.
        value.title?.takeIf { it != 0 }?.let { viewBinding.viewTextTitle.setText(it) }

        // With no switch property the switch shows off and toggles are dropped.
        val switchCallback = value.switchProperty?.get ?: { false }
        val valueCallBack = value.switchProperty?.set ?: { _: Boolean -> }

        viewBinding.viewSwitch.isChecked = switchCallback()

        // The preview title comes from the common module's R and the next-episode title from the
        // mobile module's R, so each is matched against its own resource id.
        when (value.title) {
            R.string.str_preview_videos -> {
                // Profile must be set for this title; the !! throws when it is null.
                disposeBag += bindAutoPreviewEvent(value.profile!!)
                    .subscribe { BusManager.send(it) }
            }

            com.melremex.vxstream.mobile.R.string.str_next_episode -> {
                disposeBag += bindAutoNextEpisodeEvent(value.profile!!)
                    .subscribe { BusManager.send(it) }
            }

            else -> disposeBag += viewBinding.viewSwitch
                .checkChanges().subscribe { valueCallBack.invoke(it) }
        }


    }

    /**
     * Clear disposes the current subscriptions but keeps the bag usable for the next bind.
     */
    override fun unbind() {
        disposeBag.clear()
    }

    /**
     * Each toggle becomes an event that carries the profile and the new checked state.
     */
    private fun bindAutoPreviewEvent(value: Profile): Observable<AutoPlaySettingsEditEvent> = viewBinding
        .viewSwitch
        .checkChanges()
        .map { AutoPlaySettingsEditEvent(value, it) }

    private fun bindAutoNextEpisodeEvent(value: Profile): Observable<AutoPlayNextEpisodeSettingsEditEvent> = viewBinding
        .viewSwitch
        .checkChanges()
        .map { AutoPlayNextEpisodeSettingsEditEvent(value, it) }
}
