/*
 * Lets Gson see the full generic type ResponseModel<Token> at runtime for adapter lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.net.model.Response as ResponseModel

class ResetPasswordTypeToken:
    TypeToken<ResponseModel<Token>>()
