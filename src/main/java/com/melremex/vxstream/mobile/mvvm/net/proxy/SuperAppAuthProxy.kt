/*
 * Declares suspending calls for client apps, dashboard sub-modules, OTP checks and family sharing.
 * Each call wraps its result in Resource, so callers handle every call's outcome through one type.
 */
package com.melremex.vxstream.mobile.mvvm.net.proxy

import com.melremex.vxstream.common.model.FamilyShareInvate
import com.melremex.vxstream.common.model.FamilyShareRootEntity
import com.melremex.vxstream.common.model.FamilyShareValidateEntity
import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ClientAppsResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetSubModuleListResource

interface SuperAppAuthProxy {

    suspend fun getClientApps(
    ) : Resource<ClientAppsResource>

    /**
     * The appType string picks which dashboard sub-modules come back, as a list.
     */
    suspend fun getSuperAppDashboardSubModuleList(appType: String) : Resource<List<WidgetSubModuleListResource>>

    suspend fun validateOtp(payload: PublicOtpVerificationRequest): Resource<Boolean>

    suspend fun getFamilyShareList(): Resource<FamilyShareRootEntity>

    suspend fun inviteFamilySharingMember(): Resource<FamilyShareInvate>

    /**
     * This call and joinFamilyShare take the same token string; this one returns validation
     * details, the other a Boolean outcome.
     */
    suspend fun validateFamilyShareToken(token: String): Resource<FamilyShareValidateEntity>
    suspend fun joinFamilyShare(token: String): Resource<Boolean>

    /**
     * Members are addressed here by an Int id, not by a token.
     */
    suspend fun deleteFamilySharingMember(memberId: Int): Resource<Boolean>


}
