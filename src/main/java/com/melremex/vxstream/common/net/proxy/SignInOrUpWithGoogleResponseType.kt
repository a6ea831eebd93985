/*
 * Captures Response<Token> as a Gson TypeToken so the Token argument survives erasure.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.model.Response

class SignInOrUpWithGoogleResponseType : TypeToken<Response<Token>>()
