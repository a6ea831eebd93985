/*
 * Declares suspend calls for the super app's sub-module list, client apps, family sharing
 * (listing, token validation, member removal, joining, invitations) and OTP checks. Each call
 * wraps its payload or failure in a Resource, so callers branch on the Resource type instead of
 * catching errors.
 */
package com.melremex.vxstream.mobile.mvvm.repo

import com.melremex.vxstream.common.model.FamilyShareInvate
import com.melremex.vxstream.common.model.FamilyShareRootEntity
import com.melremex.vxstream.common.model.FamilyShareValidateEntity
import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.mobile.mvvm.model.ClientAppsResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetSubModuleListResource

interface SuperAppAuthRepository {
    suspend fun getSubModuleList(appType: String): Resource<List<WidgetSubModuleListResource>>
    suspend fun getClientApps(): Resource<ClientAppsResource>
    suspend fun getFamilyShareList(): Resource<FamilyShareRootEntity>
    suspend fun validateFamilyShareToken(token: String): Resource<FamilyShareValidateEntity>
    /**
     * Calls that change state report their outcome as a Boolean inside the Resource rather than
     * returning an entity.
     */
    suspend fun deleteFamilySharingMember(memberId: Int): Resource<Boolean>
    suspend fun joinFamilyShare(token: String): Resource<Boolean>
    suspend fun getinviteFamilySharing(): Resource<FamilyShareInvate>
    suspend fun validateOtp(payload: PublicOtpVerificationRequest): Resource<Boolean>
}
