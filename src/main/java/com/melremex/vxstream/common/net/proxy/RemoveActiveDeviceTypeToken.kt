/*
 * Preserves the generic Response<ActiveDevices> type at runtime so gson can pick a matching
 * adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.ActiveDevices

class RemoveActiveDeviceTypeToken : TypeToken<com.melremex.vxstream.common.net.model.Response<ActiveDevices>>()
