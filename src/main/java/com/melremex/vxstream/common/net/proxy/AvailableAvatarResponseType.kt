package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.net.model.Response

/**
 * Specifies the type of the [Response]<AvatarEntity> response object
 * returned from the available avatar api method.
 *
 */
internal class AvailableAvatarResponseType : TypeToken<Response<AvatarEntity>>()
