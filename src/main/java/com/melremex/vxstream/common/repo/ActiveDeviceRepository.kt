/*
 * Declares the contract for listing active devices and removing one by id, each as an Observable
 * Resource of ActiveDevices.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.entity.ActiveDevices
import com.melremex.vxstream.common.net.model.Resource
import io.reactivex.Observable

interface ActiveDeviceRepository {
    fun getActiceDevices(): Observable<Resource<ActiveDevices>>

    fun removeActiceDevices(deviceId:Long):Observable<Resource<ActiveDevices>>

}
