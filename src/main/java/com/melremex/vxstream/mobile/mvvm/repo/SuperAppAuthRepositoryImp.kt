/*
 * Implements SuperAppAuthRepository by passing every call unchanged to an injected
 * SuperAppAuthProxy. No caching, mapping or error handling happens here, so whatever Resource the
 * proxy produces goes straight to the caller.
 */
package com.melremex.vxstream.mobile.mvvm.repo

import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.mobile.mvvm.net.proxy.SuperAppAuthProxy
import javax.inject.Inject

class SuperAppAuthRepositoryImp @Inject constructor(private val superAppAuthProxy: SuperAppAuthProxy) :
    SuperAppAuthRepository {
    /**
     * Return types come from the proxy calls and must match the Resource types the interface
     * declares, or the override will not compile.
     */
    override suspend fun getSubModuleList(appType: String) =
        superAppAuthProxy.getSuperAppDashboardSubModuleList(appType)

    override suspend fun getClientApps() =
        superAppAuthProxy.getClientApps()

    override suspend fun getFamilyShareList() = superAppAuthProxy.getFamilyShareList()

    override suspend fun validateFamilyShareToken(token: String) =
        superAppAuthProxy.validateFamilyShareToken(token)

    override suspend fun deleteFamilySharingMember(memberId: Int) =
        superAppAuthProxy.deleteFamilySharingMember(memberId)

    override suspend fun joinFamilyShare(token: String) =
        superAppAuthProxy.joinFamilyShare(token)

    /**
     * The repository name differs from the proxy's: getinviteFamilySharing maps onto
     * inviteFamilySharingMember.
     */
    override suspend fun getinviteFamilySharing() = superAppAuthProxy.inviteFamilySharingMember()
    override suspend fun validateOtp(payload: PublicOtpVerificationRequest) =
        superAppAuthProxy.validateOtp(payload)
}
