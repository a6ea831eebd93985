/*
 * Serves the active devices settings screen: it starts from an Idle model holding
 * ActiveDevices.EMPTY and maps load and remove events onto intents that share a single
 * ActiveDeviceRepository. Removal needs only the device id, which is read from the event's
 * activeDevice.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.ActiveDeviceModel
import com.melremex.vxstream.common.model.entity.ActiveDevices
import com.melremex.vxstream.common.repo.ActiveDeviceRepository
import com.melremex.vxstream.mobile.model.event.LoadActiveDevicesEvent
import com.melremex.vxstream.mobile.model.event.RemoveActiveDeviceEvent
import com.melremex.vxstream.mobile.model.intent.LoadActiveDevicesIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.RemoveActiveDevicesIntent
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class ActiveDeviceActivityViewModel @Inject constructor(
    private val activeDeviceRepository: ActiveDeviceRepository,
    view: ActiveDeviceActivityView
) : AbstractViewModel<ActiveDeviceModel, ActiveDeviceActivityView>(view) {

    /**
     * ActiveDevices.EMPTY gives the view a non-null device collection before any load intent has
     * run.
     */
    override fun initState(): ActiveDeviceModel {
        return ActiveDeviceModel(
            state = Idle,
            data = ActiveDevices.EMPTY
        )
    }

    /**
     * For RemoveActiveDeviceEvent only activeDevice.id is passed on, not the whole device object,
     * so the intent works from that id and the repository alone. Any event that is neither a load
     * nor a remove yields a NothingIntent typed to ActiveDeviceModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadActiveDevicesEvent -> LoadActiveDevicesIntent(activeDeviceRepository)
            is RemoveActiveDeviceEvent -> RemoveActiveDevicesIntent(
                event.activeDevice.id,
                activeDeviceRepository
            )
            else -> NothingIntent<ActiveDeviceModel>()
        }
    }
}
