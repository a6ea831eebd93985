/*
 * Retains the generic Response<ProfileListEntity> type at runtime by subclassing TypeToken, so
 * Gson can build an adapter for it.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.net.model.Response

class ProfileListTypeToken : TypeToken<Response<ProfileListEntity>>()
