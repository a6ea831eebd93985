/*
 * Type token that keeps Response<String> for DeleteAccountResponseMapper's Gson adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

internal class DeleteAccountResponseTypeToken : TypeToken<Response<String>>()
