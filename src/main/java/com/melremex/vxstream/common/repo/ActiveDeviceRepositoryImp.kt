/*
 * Implements ActiveDeviceRepository as an injected singleton that forwards both calls unchanged to
 * ContentEndpointProxy, so timing, threading and error wrapping come from the proxy.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.ActiveDevices
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.ContentEndpointProxy
import com.melremex.vxstream.common.util.Variable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveDeviceRepositoryImp @Inject constructor(
    private val activeProfile: Variable<Profile>,
    private val proxy: ContentEndpointProxy
) : ActiveDeviceRepository {

    override fun getActiceDevices(): Observable<Resource<ActiveDevices>> = proxy.getActiveDevices()

    /**
     * Removal yields the same ActiveDevices type as the listing call, not a bare success flag.
     */
    override fun removeActiceDevices(deviceId: Long): Observable<Resource<ActiveDevices>> = proxy.removeActiveDevice(deviceId)

}
