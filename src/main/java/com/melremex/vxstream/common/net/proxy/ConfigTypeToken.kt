/*
 * Subclassing TypeToken keeps Response<ConfigResource> as a runtime generic type for Gson adapter
 * lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.net.model.Response

class ConfigTypeToken : TypeToken<Response<ConfigResource>>()
