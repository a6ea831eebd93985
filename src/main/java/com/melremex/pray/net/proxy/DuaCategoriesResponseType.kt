package com.melremex.pray.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.pray.model.entity.DuaCategoryRootEntity
import com.melremex.vxstream.common.net.model.Response

/**
 * A typed [TypeToken] used to create a GSON Adapter.
 *
 */
class DuaCategoriesResponseType : TypeToken<Response<DuaCategoryRootEntity>>()
