/*
 * Captures Response<List<ChannelEntity>> as a runtime Gson type, keeping the nested list's element
 * type that erasure would drop.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.net.model.Response

class ChannelsResponseTypeToken : TypeToken<Response<List<ChannelEntity>>>()
