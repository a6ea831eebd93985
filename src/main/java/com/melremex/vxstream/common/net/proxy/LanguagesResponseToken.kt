/*
 * Gson TypeToken subclass that keeps Response<List<LanguageEntity>> generics available at runtime
 * for adapter lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.LanguageEntity
import com.melremex.vxstream.common.net.model.Response

internal class LanguagesResponseToken : TypeToken<Response<List<LanguageEntity>>>()
