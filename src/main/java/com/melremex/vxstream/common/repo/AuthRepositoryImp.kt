/*
 * Implements AuthRepository as an injected singleton that passes every call to AuthEndpointProxy
 * with the same arguments and returns the proxy's Observable unchanged. Nothing is cached, mapped
 * or retried here, so request building, threading and wrapping into Resource all come from the
 * proxy. Some methods map to a proxy method with a different name, which matters when tracing a
 * call to its endpoint.
 */
package com.melremex.vxstream.common.repo

import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.common.model.entity.AlternativeLoginActivateEntity
import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.model.entity.AvatarListEntity
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.InviteEntiity
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListEntity
import com.melremex.vxstream.common.model.entity.Token
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.request.ForgotPasswordRequest
import com.melremex.vxstream.common.model.request.ResetPasswordRequest
import com.melremex.vxstream.common.model.request.ResetPasswordRequestV2
import com.melremex.vxstream.common.model.request.SendAgainRequest
import com.melremex.vxstream.common.model.request.SendAppRatingRequest
import com.melremex.vxstream.common.model.request.SendFirebaseInstallationIdRequest
import com.melremex.vxstream.common.model.request.SendFirebasePushTokenRequest
import com.melremex.vxstream.common.model.request.SignInOrUpWithFacebookRequest
import com.melremex.vxstream.common.model.request.SignInOrUpWithGoogleRequest
import com.melremex.vxstream.common.model.request.SignInRequest
import com.melremex.vxstream.common.model.request.SignUpRequest
import com.melremex.vxstream.common.model.request.UpdateEmailRequest
import com.melremex.vxstream.common.model.request.UpdateUserInfoRequest
import com.melremex.vxstream.common.model.request.VerificationRequest
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.proxy.AuthEndpointProxy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepositoryImp @Inject constructor(
    private val proxy: AuthEndpointProxy
) : AuthRepository {
    /**
     * No payload field is read or checked here; each sign-in and sign-up request reaches the proxy
     * exactly as the caller built it.
     */
    override fun signIn(payload: SignInRequest): Observable<Resource<Token>> = proxy.signIn(payload)

    override fun signUp(payload: SignUpRequest): Observable<Resource<Token>> = proxy.signUp(payload)

    override fun signInOrUpWithFacebook(payload: SignInOrUpWithFacebookRequest): Observable<Resource<Token>> = proxy.signInOrUpWithFacebook(payload)

    override fun signInOrUpWithGoogle(payload: SignInOrUpWithGoogleRequest): Observable<Resource<Token>> = proxy.signInOrUpWithGoogle(payload)

    override fun user(): Observable<Resource<User>> = proxy.user()

    override fun token(): Observable<Resource<Token>> = proxy.token()

    /**
     * signOut only forwards to the proxy; this class holds no token or profile state of its own to
     * clear.
     */
    override fun signOut(): Observable<Resource<Boolean>> = proxy.signOut()

    override fun forgotPassword(payload: ForgotPasswordRequest): Observable<Resource<String>> = proxy.forgotPassword(payload)
    override fun forgotPasswordV2(payload: ForgotPasswordRequest): Observable<Resource<Boolean>> = proxy.forgotPasswordV2(payload)

    override fun verification(payload: VerificationRequest): Observable<Resource<Token>> = proxy.verification(payload)
    override fun verificationV2(payload: VerificationRequest): Observable<Resource<String>> = proxy.verificationV2(payload)

    override fun sendAgain(payload: SendAgainRequest): Observable<Resource<Boolean>> = proxy.sendAgain(payload)

    override fun resetPassword(payload: ResetPasswordRequest): Observable<Resource<Token>> = proxy.resetPassword(payload)

    override fun resetPasswordV2(payload: ResetPasswordRequestV2): Observable<Resource<Any>> = proxy.resetPasswordV2(payload)

    /**
     * The installation id and push token payloads are passed through as is, with Any as the result
     * type, so callers get no typed body back.
     */
    override fun sendFireBaseIntallationId(payload: SendFirebaseInstallationIdRequest): Observable<Resource<Any>> = proxy.sendFireBaseIntallationId(payload)

    override fun sendFireBasePushToken(payload: SendFirebasePushTokenRequest): Observable<Resource<Any>> = proxy.sendFireBasePushToken(payload)

    /**
     * The interface name getInviteEntityPage maps to the proxy's getInviteFriendPage, so searches
     * for one name will not find the other.
     */
    override fun getInviteEntityPage(): Observable<Resource<InviteEntiity>> = proxy.getInviteFriendPage()

    override fun sendAppRating(payload: SendAppRatingRequest): Observable<Resource<Any>> = proxy.sendAppRating(payload)

    /**
     * profileType is forwarded as received, with no check here for an empty value.
     */
    override fun getAvatarList(profileType: String): Observable<Resource<List<AvatarListEntity>>> = proxy.getAvatarList(profileType)

    override fun getProfileList(): Observable<Resource<ProfileListEntity>> = proxy.getProfileList()

    override fun deleteProfile(profileId: Long): Observable<Resource<Any>> = proxy.deleteProfile(profileId)

    /**
     * profileId and profile are forwarded in the same order the interface declares them.
     */
    override fun editProfile(profileId: Long, profile: Profile): Observable<Resource<Profile>> = proxy.editProfile(profileId, profile)

    override fun createProfile(profile: Profile): Observable<Resource<Profile>> = proxy.createProfile(profile)

    override fun updateUserInfo(updateUserInfoRequest: UpdateUserInfoRequest): Observable<Resource<User>> = proxy.updateUserInfo(updateUserInfoRequest)

    override fun getAvailableAvatar(): Observable<Resource<AvatarEntity>> = proxy.getAvailableAvatar()

    override fun getAvailableAvatarV2(): Observable<Resource<AvatarDataEntity>> = proxy.getAvailableAvatarV2()

    override fun getConfig(): Observable<Resource<ConfigResource>> = proxy.getConfig()

    override fun getAlternativeLoginActivate(deviceUniqueId: String): Observable<Resource<AlternativeLoginActivateEntity>> = proxy.getAlternativeLoginActivate(deviceUniqueId)

    /**
     * Both arguments are Strings, so swapping deviceUniqueId and activationCode would still
     * compile; their order must match the proxy's parameters.
     */
    override fun getAlternativeLoginActivateCompleted(deviceUniqueId: String, activationCode: String): Observable<Resource<Token>> = proxy.getAlternativeLoginActivateCompleted(deviceUniqueId, activationCode)

    /**
     * No return type is declared, so it is inferred from proxy.updateEmail and must stay
     * compatible with Observable<Resource<Boolean>> to satisfy the interface.
     */
    override fun updateEmail(request: UpdateEmailRequest) = proxy.updateEmail(request)

    /**
     * accountDelete maps to proxy.deleteAccount and the confirm step to postAccountDeleteConfırm,
     * so interface and proxy names differ for both deletion calls.
     */
    override fun accountDelete(): Observable<Resource<String>> = proxy.deleteAccount()
    override fun accountDeleteConfırm(otp: String): Observable<Resource<String>>  = proxy.postAccountDeleteConfırm(otp)

    /**
     * The payload goes straight to the proxy; the Boolean result comes from there unchanged.
     */
    override fun publicOtpVerification(payload: PublicOtpVerificationRequest): Observable<Resource<Boolean>> = proxy.publicOtpVerification(payload)
}
