/*
 * Subclassing TypeToken keeps the generic Response<AvatarEntity> type at runtime, so Gson can look
 * up its adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.net.model.Response

class AvailableAvatarTypeToken : TypeToken<Response<AvatarEntity>>()
