/*
 * Preserves Response<List<AvatarListEntity>>, nested generics included, as a runtime type for Gson
 * by subclassing TypeToken.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.AvatarListEntity
import com.melremex.vxstream.common.net.model.Response

class AvatarListTypeToken : TypeToken<Response<List<AvatarListEntity>>>()
