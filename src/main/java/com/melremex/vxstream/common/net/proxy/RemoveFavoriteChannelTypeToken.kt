/*
 * Captures the generic Response<Boolean> type at runtime for gson adapter lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken

class RemoveFavoriteChannelTypeToken : TypeToken<com.melremex.vxstream.common.net.model.Response<Boolean>>()
