/*
 * Gives Gson the runtime generic type ResponseModel<Boolean> for building its adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response as ResponseModel

class SendAgainTypeToken:
    TypeToken<ResponseModel<Boolean>>()
