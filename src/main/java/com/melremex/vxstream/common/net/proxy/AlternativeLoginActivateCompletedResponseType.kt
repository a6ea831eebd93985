package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.model.Response

/**
 * Specifies the type of the [Response]<Token> response object
 * returned from the alternative login activate completed api method.
 *
 */
internal class AlternativeLoginActivateCompletedResponseType : TypeToken<Response<Token>>()
