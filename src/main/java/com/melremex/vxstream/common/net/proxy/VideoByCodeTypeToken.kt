/*
 * Subclassing TypeToken keeps the full generic type Response<Episode> available to gson at
 * runtime.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.net.model.Response

class VideoByCodeTypeToken : TypeToken<Response<Episode>>()
