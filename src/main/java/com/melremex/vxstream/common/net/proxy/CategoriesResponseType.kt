/*
 * Keeps Response<List<Category>> available at runtime so that Gson can build a matching adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Category
import com.melremex.vxstream.common.net.model.Response

class CategoriesResponseType : TypeToken<Response<List<Category>>>()
