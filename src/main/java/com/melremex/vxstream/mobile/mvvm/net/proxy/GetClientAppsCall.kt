/*
 * Fetches the client apps from the proxy's endpoint and maps the HTTP reply to a
 * Response<ClientAppsResource>. A 2xx reply uses its parsed body, and any other status has its
 * error body decoded with the ClientAppsResultType adapter. In both cases the status code is
 * copied onto the result.
 */
package com.melremex.vxstream.mobile.mvvm.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson
import com.melremex.vxstream.mobile.mvvm.model.ClientAppsResource

class GetClientAppsCall(
        private val proxy: SuperAppAuthProxyImp
) {
    suspend operator fun invoke(
    ): Response<ClientAppsResource>? {

        return proxy.endPoint.getClientApps().run {
            val adapter = gson.getAdapter(ClientAppsResultType())

            val converter = GsonResponseBodyConverter(gson, adapter)

            // Any 2xx code is a success; other codes are parsed from the error body
            val code = code()
            if (code in 200..299) {
                // A 2xx reply with a null body, such as a 204, falls back to Response.error() with
                // that code.
                val item = body() ?: Response.error<ClientAppsResource>()

                item.copy(code = code)
            } else {
                val error = errorBody()
                if (error != null) {
                    converter.convert(error).copy(code = code)
                } else {
                    // Only this branch keeps the fallback's own code instead of the HTTP status.
                    Response.error()
                }
            }
        }
    }
}
