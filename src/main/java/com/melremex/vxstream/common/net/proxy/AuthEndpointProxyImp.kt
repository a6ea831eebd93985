/*
 * Wraps every AuthEndpoint call (authentication, account, profile, avatar and configuration) so
 * that it returns an Observable of Resource, passing the endpoint Observable through the project's
 * toResponse extension and then toResource or toResourceNoRetry. Most methods use the long
 * toResponse form. That form takes the endpoint, the preference repository, a reference to
 * updateUserAndProfile and a second Observable for the same call, and some methods also pass a
 * trailing true. The only field this class writes is activeUser, through that callback. signOut,
 * sendAgain and the two Firebase sends use only the no-argument toResponse.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.common.model.entity.AlternativeLoginActivateEntity
import com.melremex.vxstream.common.model.entity.AvatarDataEntity
import com.melremex.vxstream.common.model.entity.AvatarEntity
import com.melremex.vxstream.common.model.entity.AvatarListEntity
import com.melremex.vxstream.common.model.entity.ConfigResource
import com.melremex.vxstream.common.model.entity.Country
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
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.toResource
import com.melremex.vxstream.common.util.toResponse
import com.melremex.vxstream.common.util.toResourceNoRetry

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * With Singleton scope the injector supplies one instance, so every caller works through the same
 * endpoint, preference repository and user and profile holders that were injected here.
 */
@Singleton
class AuthEndpointProxyImp @Inject constructor(
    private val endpoint: AuthEndpoint,
    private val preferenceRepository: PreferenceRepository,
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>
) : AuthEndpointProxy {

    /**
     * The chain is built on the first endpoint.signInOrUpWithFacebook(payload). A second
     * Observable for the same payload, already mapped with plain toResponse(), goes in as an
     * argument. The trailing true is passed here, in every other call that returns Token, and also
     * in resetPasswordV2, getAlternativeLoginActivate, updateEmail, deleteAccount,
     * postAccountDeleteConfırm and publicOtpVerification.
     */
    override fun signInOrUpWithFacebook(payload: SignInOrUpWithFacebookRequest): Observable<Resource<Token>> {
        return endpoint.signInOrUpWithFacebook(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.signInOrUpWithFacebook(payload)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Differs from the Facebook call only in the endpoint method and request type. Both
     * Observables are built from the same payload object.
     */
    override fun signInOrUpWithGoogle(payload: SignInOrUpWithGoogleRequest): Observable<Resource<Token>> {
        return endpoint.signInOrUpWithGoogle(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.signInOrUpWithGoogle(payload)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Same Token pattern with the true flag, using SignInRequest.
     */
    override fun signIn(payload: SignInRequest): Observable<Resource<Token>> {
        return endpoint.signIn(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.signIn(payload)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Same Token pattern with the true flag, using SignUpRequest.
     */
    override fun signUp(payload: SignUpRequest): Observable<Resource<Token>> {
        return endpoint.signUp(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.signUp(payload)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Unlike the Token calls, no trailing flag is passed. The result type is User, which is the
     * same type the updateUserAndProfile callback accepts.
     */
    override fun user(): Observable<Resource<User>> {
        return endpoint.user()
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.user()
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Takes no arguments, so both Observables come from a bare endpoint.token() call. It passes
     * true like the other Token calls.
     */
    override fun token(): Observable<Resource<Token>> {
        return endpoint.token()
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.token()
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Uses the long form without a flag and yields a String. forgotPasswordV2 below takes the same
     * request type but yields a Boolean.
     */
    override fun forgotPassword(payload: ForgotPasswordRequest): Observable<Resource<String>> {
        return endpoint.forgotPassword(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.forgotPassword(payload)
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Same request and chain shape as forgotPassword, except the endpoint method and the Boolean
     * result.
     */
    override fun forgotPasswordV2(payload: ForgotPasswordRequest): Observable<Resource<Boolean>> {
        return endpoint.forgotPasswordV2(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.forgotPasswordV2(payload)
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Uses the short form: no endpoint, repository, callback or second Observable is passed, and
     * toResource still follows.
     */
    override fun signOut(): Observable<Resource<Boolean>> {
        return endpoint.signOut()
            .toResponse()
            .toResource()
    }

    /**
     * Takes no arguments and passes no flag, so both Observables are identical
     * endpoint.countries() calls.
     */
    override fun countries(): Observable<Resource<List<Country>>> {
        return endpoint.countries()
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.countries()
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Shares VerificationRequest with verificationV2. This version yields Token and passes true,
     * while V2 yields String and passes no flag.
     */
    override fun verification(payload: VerificationRequest): Observable<Resource<Token>> {
        return endpoint.verification(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.verification(payload)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Long form without the trailing flag, which is the one difference in arguments from
     * verification above.
     */
    override fun verificationV2(payload: VerificationRequest): Observable<Resource<String>> {
        return endpoint.verificationV2(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.verificationV2(payload)
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Short form like signOut, so none of the extra toResponse arguments reach this call.
     */
    override fun sendAgain(payload: SendAgainRequest): Observable<Resource<Boolean>> {
        return endpoint.sendAgain(payload)
            .toResponse()
            .toResource()
    }

    /**
     * Token result with the true flag, built from ResetPasswordRequest.
     */
    override fun resetPassword(payload: ResetPasswordRequest): Observable<Resource<Token>> {
        return endpoint.resetPassword(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.resetPassword(payload)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Takes ResetPasswordRequestV2 and yields Any. Even though it does not return a Token, it
     * still passes true.
     */
    override fun resetPasswordV2(payload: ResetPasswordRequestV2): Observable<Resource<Any>> {
        return endpoint.resetPasswordV2(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.resetPasswordV2(payload)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * This method and sendFireBasePushToken are the only ones that end in toResourceNoRetry
     * instead of toResource. The method name is kept as spelled in AuthEndpoint.
     */
    override fun sendFireBaseIntallationId(payload: SendFirebaseInstallationIdRequest): Observable<Resource<Any>> {
        return endpoint.sendFireBaseIntallationId(payload)
            .toResponse()
            .toResourceNoRetry()
    }

    /**
     * Same short chain as the installation-id call: the no-argument toResponse followed by
     * toResourceNoRetry.
     */
    override fun sendFireBasePushToken(payload: SendFirebasePushTokenRequest): Observable<Resource<Any>> {
        return endpoint.sendFireBasePushToken(payload)
            .toResponse()
            .toResourceNoRetry()
    }

    /**
     * The public name getInviteFriendPage maps to endpoint.getInviteFriend, and both Observables
     * use that endpoint method.
     */
    override fun getInviteFriendPage(): Observable<Resource<InviteEntiity>> {
        return endpoint.getInviteFriend()
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.getInviteFriend()
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Same long form without a flag, only laid out on fewer lines. The payload feeds both
     * Observables.
     */
    override fun sendAppRating(payload: SendAppRatingRequest): Observable<Resource<Any>> {
        return endpoint.sendAppRating(payload).toResponse(
            endpoint,
            preferenceRepository,
            ::updateUserAndProfile,
            endpoint.sendAppRating(payload)
                .toResponse()
        ).toResource()
    }

    /**
     * The profileType string reaches both Observables unchanged.
     */
    override fun getAvatarList(profileType: String): Observable<Resource<List<AvatarListEntity>>> {
        return endpoint.getAvatarList(profileType)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.getAvatarList(profileType)
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Takes no arguments and passes no flag. The result is a single ProfileListEntity, not a list.
     */
    override fun getProfileList(): Observable<Resource<ProfileListEntity>> {
        return endpoint.getProfileList()
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.getProfileList()
                    .toResponse()
            )
            .toResource()
    }

    /**
     * The profileId goes to both Observables, and the result is typed Any.
     */
    override fun deleteProfile(profileId: Long): Observable<Resource<Any>> {
        return endpoint.deleteProfile(profileId)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.deleteProfile(profileId)
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Both profileId and the whole Profile go to both Observables. Only the user callback is
     * passed, so this method itself never writes activeProfile.
     */
    override fun editProfile(profileId: Long, profile: Profile): Observable<Resource<Profile>> {
        return endpoint.editProfile(profileId, profile)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.editProfile(profileId, profile)
                    .toResponse()
            )
            .toResource()

    }

    /**
     * Sends a Profile without an id and yields the Profile the endpoint returns. The chain is the
     * same as editProfile.
     */
    override fun createProfile(profile: Profile): Observable<Resource<Profile>> {
        return endpoint.createProfile(profile)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.createProfile(profile)
                    .toResponse()
            )
            .toResource()

    }

    /**
     * Returns User but passes no trailing flag, matching user() rather than the Token calls.
     */
    override fun updateUserInfo(userInfoRequest: UpdateUserInfoRequest): Observable<Resource<User>> {
        return endpoint.updateUserInfo(userInfoRequest)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.updateUserInfo(userInfoRequest)
                    .toResponse()
            )
            .toResource()

    }

    /**
     * Long form without a flag, using a bare endpoint call.
     */
    override fun getAvailableAvatar(): Observable<Resource<AvatarEntity>> {
        return endpoint.getAvailableAvatar()
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.getAvailableAvatar()
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Same as getAvailableAvatar, except the endpoint method and the AvatarDataEntity result.
     */
    override fun getAvailableAvatarV2(): Observable<Resource<AvatarDataEntity>> {
        return endpoint.getAvailableAvatarV2()
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.getAvailableAvatarV2()
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Long form without a flag, using a bare endpoint call that yields ConfigResource.
     */
    override fun getConfig(): Observable<Resource<ConfigResource>> {
        return endpoint.getConfig()
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.getConfig()
                    .toResponse()
            )
            .toResource()
    }

    /**
     * Passes the true flag even though the result is AlternativeLoginActivateEntity and not a
     * Token.
     */
    override fun getAlternativeLoginActivate(deviceUniqueId: String): Observable<Resource<AlternativeLoginActivateEntity>> {
        return endpoint.getAlternativeLoginActivate(deviceUniqueId)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.getAlternativeLoginActivate(deviceUniqueId)
                    .toResponse(),
                true
            )
            .toResource()
    }

    override fun getAlternativeLoginActivateCompleted(
        deviceUniqueId: String,
        activationCode: String,
    ): Observable<Resource<Token>> {
        // Both ids go, in the same order, to both Observables. It yields a Token and passes true.
        return endpoint.getAlternativeLoginActivateCompleted(deviceUniqueId, activationCode)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.getAlternativeLoginActivateCompleted(deviceUniqueId, activationCode)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Boolean result with the true flag.
     */
    override fun updateEmail(updateEmailRequest: UpdateEmailRequest): Observable<Resource<Boolean>> {
        return endpoint.updateEmail(updateEmailRequest)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.updateEmail(updateEmailRequest)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Takes no arguments, yields a String and passes true.
     */
    override fun deleteAccount(): Observable<Resource<String>> {
        return endpoint.deleteAccount()
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.deleteAccount()
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Maps to endpoint.deleteAccountConfirm with the otp, which both Observables receive. The
     * result and flag are the same as deleteAccount.
     */
    override fun postAccountDeleteConfırm(otp: String): Observable<Resource<String>> {
        return endpoint.deleteAccountConfirm(otp)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.deleteAccountConfirm(otp)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /**
     * Boolean result with the true flag. The same payload is used for both Observables.
     */
    override fun publicOtpVerification(payload: PublicOtpVerificationRequest): Observable<Resource<Boolean>> {
        return endpoint.publicOtpVerification(payload)
            .toResponse(
                endpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.publicOtpVerification(payload)
                    .toResponse(),
                true
            )
            .toResource()
    }

    /** PRIVATE METHODS **/

    /** Update the active user **/
    internal fun updateUserAndProfile(user: User) {
        // Replaces the value held by the injected activeUser. This is the function passed as
        // ::updateUserAndProfile to every long-form toResponse call. Because it is internal rather
        // than private, the rest of the module can call it too.
        activeUser.value = user
    }

}
