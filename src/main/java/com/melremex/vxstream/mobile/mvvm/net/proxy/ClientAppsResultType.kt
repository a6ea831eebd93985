/*
 * Gson type token for Response<ClientAppsResource>, which GetClientAppsCall uses to parse error
 * bodies.
 */
package com.melremex.vxstream.mobile.mvvm.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.mobile.mvvm.model.ClientAppsResource

class ClientAppsResultType : TypeToken<Response<ClientAppsResource>>()
