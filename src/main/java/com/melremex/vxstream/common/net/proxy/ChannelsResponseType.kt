/*
 * Captures Response<List<ChannelEntity>> as a runtime type through a TypeToken subclass, for Gson
 * adapter lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.net.model.Response

class ChannelsResponseType : TypeToken<Response<List<ChannelEntity>>>()
