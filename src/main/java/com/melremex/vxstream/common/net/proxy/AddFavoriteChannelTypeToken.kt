/*
 * Captures Response<Boolean> as a full generic type for Gson adapter lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

class AddFavoriteChannelTypeToken : TypeToken<Response<Boolean>>() {

}
