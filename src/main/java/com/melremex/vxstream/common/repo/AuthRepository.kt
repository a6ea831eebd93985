/*
 * Declares the authentication and account contract: password, Facebook and Google sign-in or
 * sign-up, verification and password reset, push registration, profiles and avatars,
 * configuration, device-code login and account deletion. Every method returns an RxJava Observable
 * of a Resource-wrapped result. Several flows come in pairs, either an original and a V2 variant
 * with different result types or a start call and a follow-up call. Callers must pick the variant
 * whose result type they expect.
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
import io.reactivex.Observable

interface AuthRepository {
    /**
     * signIn, signUp and both social variants all yield a Token, so each login route ends in the
     * same result type.
     */
    fun signIn(payload: SignInRequest): Observable<Resource<Token>>

    fun signUp(payload: SignUpRequest): Observable<Resource<Token>>

    fun signInOrUpWithFacebook(payload: SignInOrUpWithFacebookRequest): Observable<Resource<Token>>

    fun signInOrUpWithGoogle(payload: SignInOrUpWithGoogleRequest): Observable<Resource<Token>>

    fun user(): Observable<Resource<User>>

    fun token(): Observable<Resource<Token>>

    fun signOut(): Observable<Resource<Boolean>>

    /**
     * forgotPassword yields a String while forgotPasswordV2 yields only a Boolean, so moving a
     * caller between them changes how the result is read.
     */
    fun forgotPassword(payload: ForgotPasswordRequest): Observable<Resource<String>>

    fun forgotPasswordV2(payload: ForgotPasswordRequest): Observable<Resource<Boolean>>

    /**
     * verification yields a Token, whereas verificationV2 yields a String; resetPassword and
     * resetPasswordV2 differ the same way, Token against Any.
     */
    fun verification(payload: VerificationRequest): Observable<Resource<Token>>

    fun verificationV2(payload: VerificationRequest): Observable<Resource<String>>

    fun sendAgain(payload: SendAgainRequest): Observable<Resource<Boolean>>

    fun resetPassword(payload: ResetPasswordRequest): Observable<Resource<Token>>

    fun resetPasswordV2(payload: ResetPasswordRequestV2): Observable<Resource<Any>>

    fun sendFireBaseIntallationId(payload: SendFirebaseInstallationIdRequest): Observable<Resource<Any>>

    fun sendFireBasePushToken(payload: SendFirebasePushTokenRequest): Observable<Resource<Any>>

    fun getInviteEntityPage(): Observable<Resource<InviteEntiity>>

    fun sendAppRating(payload: SendAppRatingRequest): Observable<Resource<Any>>

    /**
     * getAvatarList filters by a profile type string and yields a list, unlike getAvailableAvatar
     * and getAvailableAvatarV2, which take no argument.
     */
    fun getAvatarList(profileType: String): Observable<Resource<List<AvatarListEntity>>>

    fun getProfileList(): Observable<Resource<ProfileListEntity>>

    fun deleteProfile(profileId: Long): Observable<Resource<Any>>

    /**
     * editProfile takes the target id apart from the Profile body, while createProfile takes no
     * id; both yield a Profile.
     */
    fun editProfile(profileId: Long, profile: Profile): Observable<Resource<Profile>>

    fun createProfile(profile: Profile): Observable<Resource<Profile>>

    fun updateUserInfo(updateUserInfoRequest: UpdateUserInfoRequest): Observable<Resource<User>>

    fun getAvailableAvatar(): Observable<Resource<AvatarEntity>>

    fun getAvailableAvatarV2(): Observable<Resource<AvatarDataEntity>>

    fun getConfig(): Observable<Resource<ConfigResource>>

    /**
     * Both alternative-login calls are keyed by deviceUniqueId; only the completing call takes an
     * activation code, and only it yields a Token.
     */
    fun getAlternativeLoginActivate(deviceUniqueId: String): Observable<Resource<AlternativeLoginActivateEntity>>

    fun getAlternativeLoginActivateCompleted(deviceUniqueId: String, activationCode: String): Observable<Resource<Token>>

    fun updateEmail(request: UpdateEmailRequest): Observable<Resource<Boolean>>

    /**
     * accountDelete takes no argument and accountDeleteConfırm takes an otp string; both yield a
     * String.
     */
    fun accountDelete(): Observable<Resource<String>>
    fun accountDeleteConfırm(otp:String):Observable<Resource<String>>
    /**
     * publicOtpVerification yields only a Boolean, unlike verification, which yields a Token.
     */
    fun publicOtpVerification(payload: PublicOtpVerificationRequest): Observable<Resource<Boolean>>

}
