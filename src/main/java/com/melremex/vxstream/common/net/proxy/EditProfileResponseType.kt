package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.net.model.Response

/**
 * Specifies the type of the [Response]<Profile> response object
 * returned from the edit profile api method.
 *
 */
internal class EditProfileResponseType : TypeToken<Response<Profile>>()
