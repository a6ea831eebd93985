/*
 * Carries the generic Response<Profile> as a runtime Type, so Gson can look up an adapter for it.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.model.Response

internal class EditProfileResponseTypeToken : TypeToken<Response<Profile>>()
