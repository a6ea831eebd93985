/*
 * Captures Response<AvatarDataEntity> as a runtime type by subclassing TypeToken, so Gson can
 * build its adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.net.model.Response

class AvailableAvatarV2TypeToken : TypeToken<Response<AvatarDataEntity>>()
