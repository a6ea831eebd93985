/*
 * Captures Response<List<Carousel>> as a runtime type so that Gson can build its adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.net.model.Response

class CarouselByCodeResponseType : TypeToken<Response<List<Carousel>>>()
