/*
 * Shows one active device with its app, device and location text, plus a remove action for devices
 * other than the current one. bind fills the labels and toggles between the current-device label
 * and the remove action. It then subscribes to taps on the remove text, maps each tap to an event
 * carrying the bound entity and sends it to BusManager. unbind clears those subscriptions, so each
 * bind should be paired with an unbind.
 */
package com.melremex.vxstream.mobile.view.holder.deviceLimit

import android.view.View
import com.melremex.vxstream.common.model.entity.DeviceEntity
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.ViewActiveDeviceItemBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.model.event.RemoveActiveDeviceEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.util.plusAssign

class SimpleActiveActiveDeviceViewHolder(
    val viewBinding: ViewActiveDeviceItemBinding
) : BaseActiveDeviceViewHolder(viewBinding.root) {

    private val disposeBag by lazy { CompositeDisposable() }

    override fun bind(value: DeviceEntity) {
        viewBinding.tvTitle.text = value.textApp
        viewBinding.tvSubtitle.text = value.textDevice
        viewBinding.tvDescription.text = value.textLocation

        // These two labels come from toLocalized key lookups rather than from the entity.
        viewBinding.tvRemove.text = toLocalized("str_active_device_remove_info_title")
        viewBinding.tvCurrentDevice.text = toLocalized("str_active_device_current_device")

        // The current device cannot be removed, so it shows a label instead of the remove action
        if (value.currentDevice) {
            viewBinding.tvCurrentDevice.visibility = View.VISIBLE
            viewBinding.tvRemove.visibility = View.GONE
        } else {
            viewBinding.tvCurrentDevice.visibility = View.GONE
            viewBinding.tvRemove.visibility = View.VISIBLE
        }

        disposeBag += bindRemoveDeviceEvent(value).subscribe {
            BusManager.send(it)
        }
    }

    override fun unbind() {
        disposeBag.clear()
    }

    private fun bindRemoveDeviceEvent(value: DeviceEntity): Observable<RemoveActiveDeviceEvent> {
        // Clicks are taken only from tvRemove, which is GONE for the current device, so that row
        // yields no remove event from taps.
        return viewBinding.tvRemove.clicks().map { RemoveActiveDeviceEvent(value) }
    }
}
