/*
 * Captures Response<List<Genre>> as a runtime Gson type, keeping the list's element type past
 * erasure.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Genre
import com.melremex.vxstream.common.net.model.Response

class GenresResponseTypeToken : TypeToken<Response<List<Genre>>>()
