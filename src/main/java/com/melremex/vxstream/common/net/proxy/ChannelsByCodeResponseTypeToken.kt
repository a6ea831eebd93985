/*
 * Captures Response<CategoryChannelEntity> as a runtime type for Gson, since subclassing TypeToken
 * keeps generic arguments that erasure drops.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.CategoryChannelEntity
import com.melremex.vxstream.common.net.model.Response

class ChannelsByCodeResponseTypeToken : TypeToken<Response<CategoryChannelEntity>>()
