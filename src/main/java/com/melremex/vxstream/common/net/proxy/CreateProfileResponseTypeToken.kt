/*
 * Keeps the full Response<Profile> type for the Gson adapter lookup in
 * CreateProfileResponseMapper.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.model.Response

internal class CreateProfileResponseTypeToken : TypeToken<Response<Profile>>()
