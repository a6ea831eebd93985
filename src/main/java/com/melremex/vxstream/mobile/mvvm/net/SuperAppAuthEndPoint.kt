/*
 * Declares the Retrofit calls for public OTP login checks, client app and widget submodule
 * lookups, and family sharing invite, list, member removal, join and token validation. Each method
 * suspends and returns Retrofit's Response, so HTTP error statuses come back as values to inspect
 * rather than as exceptions. The body is the shared common Response envelope wrapping the typed
 * payload.
 */
package com.melremex.vxstream.mobile.mvvm.net

import com.melremex.vxstream.common.model.FamilyShareInvate
import com.melremex.vxstream.common.model.FamilyShareRootEntity
import com.melremex.vxstream.common.model.FamilyShareValidateEntity
import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.mobile.mvvm.model.ClientAppsResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetSubModuleListResource

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SuperAppAuthEndPoint {

    /**
     * Sends the request serialized as the body; the payload is only a Boolean.
     */
    @POST(PUBLIC_OTP_VERIFICATION)
    suspend fun validateOtp(@Body payload: PublicOtpVerificationRequest)
            : Response<com.melremex.vxstream.common.net.model.Response<Boolean>>

    @GET(APP_MODULE_LIST)
    suspend fun getClientApps()
            : Response<com.melremex.vxstream.common.net.model.Response<ClientAppsResource>>

    /**
     * appType goes into the query string, e.g. appType=X gives /widget/submodule-list?appType=X.
     */
    @GET(SUBMODULE_LIST)
    suspend fun getDashboardSubmoduleList(@Query(value = "appType") appType: String)
            : Response<com.melremex.vxstream.common.net.model.Response<List<WidgetSubModuleListResource>>>

    @GET(FAMILY_SHARE_INVITE)
    suspend fun inviteFamilySharingMember()
            : Response<com.melremex.vxstream.common.net.model.Response<FamilyShareInvate>>

    @GET(FAMILY_SHARE_LIST)
    suspend fun getFamilyShareList()
            : Response<com.melremex.vxstream.common.net.model.Response<FamilyShareRootEntity>>

    /**
     * Uses HTTP DELETE with the member id as the memberId query parameter, not as a path segment.
     */
    @DELETE(FAMILY_SHARING_DELETE_MEMBER)
    suspend fun deleteFamilySharingMember(@Query(value = "memberId") id: Int)
            : Response<com.melremex.vxstream.common.net.model.Response<Boolean>>

    @GET(FAMILY_SHARE_JOIN)
    suspend fun joinFamilyShare(@Query(value = "token") token: String)
            : Response<com.melremex.vxstream.common.net.model.Response<Boolean>>

    /**
     * Takes the same token query parameter as joinFamilyShare but returns a
     * FamilyShareValidateEntity instead of a Boolean.
     */
    @GET(FAMILY_SHARE_VALIDATE)
    suspend fun validateFamilyShareToken(@Query(value = "token") token: String)
            : Response<com.melremex.vxstream.common.net.model.Response<FamilyShareValidateEntity>>

    /**
     * Paths start with a slash, so Retrofit resolves them against the host root of the base URL
     * and drops any path the base URL carries.
     */
    companion object {
        private const val PUBLIC_OTP_VERIFICATION = "/public/otp-login/validate"
        private const val APP_MODULE_LIST = "/public/client-apps"
        private const val SUBMODULE_LIST = "/widget/submodule-list"
        private const val FAMILY_SHARE_INVATE = "/family-sharing/invite"
        private const val FAMILY_SHARE_LIST = "/family-sharing/list"
        private const val FAMILY_SHARING_DELETE_MEMBER = "/family-sharing/remove-member"
        private const val FAMILY_SHARE_INVITE = "/family-sharing/invite"
        private const val FAMILY_SHARE_JOIN = "/family-sharing/join"
        private const val FAMILY_SHARE_VALIDATE = "/family-sharing/validate"
    }

}
