/*
 * Subclassing TypeToken keeps the full generic type Response<List<Series>> available to gson at
 * runtime.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Response

class VideosByCategoryTypeToken : TypeToken<Response<List<Series>>>()
