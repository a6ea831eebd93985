/*
 * Keeps Response<String> as a full generic type for the Gson adapter lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response

class VerificationV2ResponseTypeToken : TypeToken<Response<String>>()
