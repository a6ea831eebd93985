/*
 * Deletes one family sharing member by id through the proxy's endpoint and maps the HTTP reply to
 * a Response<Boolean>. A 2xx reply uses its parsed body, and any other status has its error body
 * decoded with the DeleteFamilySharingMemberResultType adapter.
 */
package com.melremex.vxstream.mobile.mvvm.net.proxy

import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.util.gson

class DeleteFamilySharingMemberCall(
        private val proxy: SuperAppAuthProxyImp,
        private val memberId: Int
) {
    /**
     * The converter is built before the status is checked, but only the non-2xx branch uses it.
     */
    suspend operator fun invoke(): Response<Boolean>? {
        return proxy.endPoint.deleteFamilySharingMember(
                id = memberId
        ).run {
            val adapter = gson.getAdapter(DeleteFamilySharingMemberResultType())

            val converter = GsonResponseBodyConverter(gson, adapter)

            // Any 2xx code is a success; other codes are parsed from the error body
            val code = code()
            if (code in 200..299) {
                // For example, a 204 with a null body yields the Response.error() fallback with
                // code 204.
                val item = body() ?: Response.error<Boolean>()

                item.copy(code = code)
            } else {
                val error = errorBody()
                if (error != null) {
                    // A 404 reply, for example, returns the server's parsed error model with code
                    // 404.
                    converter.convert(error).copy(code = code)
                } else {
                    // If there is no error body, the plain fallback is returned and its own code
                    // is kept.
                    Response.error()
                }
            }
        }

    }
}
