/*
 * Declares the contract for sign-in, verification, password reset, profile, avatar and account
 * operations. Every method returns an RxJava Observable whose items are Resource wrappers around
 * the payload type. The interface holds no state of its own, so threading, emission count and
 * error delivery are set by whatever implements it. The signatures alone impose no order between
 * calls.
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
import com.melremex.vxstream.common.net.model.Resource

import io.reactivex.Observable

/**
 * Methods that yield a Token are signIn, signUp, token, verification, resetPassword, both social
 * sign-in methods and getAlternativeLoginActivateCompleted. Code that stores credentials has to
 * cover each of these paths.
 */
interface AuthEndpointProxy {
    fun signIn(payload: SignInRequest): Observable<Resource<Token>>

    fun signUp(payload: SignUpRequest): Observable<Resource<Token>>

    fun user(): Observable<Resource<User>>

    fun getConfig(): Observable<Resource<ConfigResource>>

    fun token(): Observable<Resource<Token>>

    fun verification(payload: VerificationRequest): Observable<Resource<Token>>

    /**
     * Takes the same VerificationRequest as verification but yields a String, not a Token, so
     * callers that switch versions must change how they handle the result.
     */
    fun verificationV2(payload: VerificationRequest): Observable<Resource<String>>

    fun sendAgain(payload: SendAgainRequest): Observable<Resource<Boolean>>

    fun forgotPassword(payload: ForgotPasswordRequest): Observable<Resource<String>>

    /**
     * Yields a Boolean where forgotPassword yields a String, though both take the same
     * ForgotPasswordRequest.
     */
    fun forgotPasswordV2(payload: ForgotPasswordRequest): Observable<Resource<Boolean>>

    fun resetPassword(payload: ResetPasswordRequest): Observable<Resource<Token>>

    /**
     * Takes its own request type and yields Any, so unlike resetPassword no Token comes back from
     * this path.
     */
    fun resetPasswordV2(payload: ResetPasswordRequestV2): Observable<Resource<Any>>

    fun signOut(): Observable<Resource<Boolean>>

    fun getProfileList(): Observable<Resource<ProfileListEntity>>

    fun createProfile(profile: Profile): Observable<Resource<Profile>>

    /**
     * The id is passed apart from the Profile body, and nothing in this signature ties the two
     * values together.
     */
    fun editProfile(profileId: Long, profile: Profile): Observable<Resource<Profile>>

    fun deleteProfile(profileId: Long): Observable<Resource<Any>>

    fun getAvailableAvatar(): Observable<Resource<AvatarEntity>>

    fun getAvailableAvatarV2(): Observable<Resource<AvatarDataEntity>>

    /**
     * profileType is a free String rather than a typed value, so any text compiles here.
     */
    fun getAvatarList(profileType: String): Observable<Resource<List<AvatarListEntity>>>

    fun countries(): Observable<Resource<List<Country>>>

    fun signInOrUpWithGoogle(payload: SignInOrUpWithGoogleRequest): Observable<Resource<Token>>

    fun signInOrUpWithFacebook(payload: SignInOrUpWithFacebookRequest): Observable<Resource<Token>>

    fun getInviteFriendPage(): Observable<Resource<InviteEntiity>>

    fun updateEmail(updateEmailRequest: UpdateEmailRequest): Observable<Resource<Boolean>>

    fun updateUserInfo(updateUserInfoRequest: UpdateUserInfoRequest): Observable<Resource<User>>

    fun sendFireBaseIntallationId(payload: SendFirebaseInstallationIdRequest): Observable<Resource<Any>>

    fun sendFireBasePushToken(payload: SendFirebasePushTokenRequest): Observable<Resource<Any>>

    fun sendAppRating(payload: SendAppRatingRequest): Observable<Resource<Any>>

    /**
     * Only yields an activation entity; a Token comes only from
     * getAlternativeLoginActivateCompleted, which takes the same deviceUniqueId plus an
     * activationCode.
     */
    fun getAlternativeLoginActivate(
        deviceUniqueId: String
    ): Observable<Resource<AlternativeLoginActivateEntity>>

    fun getAlternativeLoginActivateCompleted(
        deviceUniqueId: String,
        activationCode: String
    ): Observable<Resource<Token>>

    fun deleteAccount(): Observable<Resource<String>>

    /**
     * The method name contains a dotless ı character, so calls and overrides must use that exact
     * character to match.
     */
    fun postAccountDeleteConfırm(otp: String): Observable<Resource<String>>

    /**
     * Yields a Boolean, unlike verification and verificationV2, which yield a Token and a String.
     */
    fun publicOtpVerification(payload: PublicOtpVerificationRequest): Observable<Resource<Boolean>>
}
