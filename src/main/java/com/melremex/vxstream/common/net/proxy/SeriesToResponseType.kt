/*
 * Captures Response<List<Series>> as a runtime type, because generic arguments are otherwise
 * erased.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.net.model.Response

class SeriesToResponseType : TypeToken<Response<List<Series>>>()
