package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.AlternativeLoginActivateEntity
import com.melremex.vxstream.common.net.model.Response

/**
 * Specifies the type of the [Response]<AlternativeLoginActivateEntity> response object
 * returned from the alternative login activate api method.
 *
 */
internal class AlternativeLoginActivateResponseType : TypeToken<Response<AlternativeLoginActivateEntity>>()
