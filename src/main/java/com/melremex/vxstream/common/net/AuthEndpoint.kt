/*
 * Declares the Retrofit calls for countries, tokens, user data, profiles, avatars, alternative
 * login, invites, sign-in and sign-up, password recovery, config, push identifiers, rating and
 * account deletion, each bound to a path constant in the companion object. Most return an RxJava
 * Observable of retrofit2.Response whose body is the app's own Response wrapper around the typed
 * payload, so callers check the HTTP status first and then the wrapper. userMVVM is a suspend
 * function and tokenMVVM returns a plain Response, reaching the same user and refresh-token paths
 * without Rx. Several paths are shared between methods and are told apart only by HTTP verb or
 * request body type.
 */
package com.melremex.vxstream.common.net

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
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthEndpoint {

    @GET(COUNTRY_LIST)
    fun countries(): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<Country>>>>

    /**
     * With Retrofit's RxJava adapter nothing is sent until subscription, and each subscription
     * issues a fresh GET to the refresh-token path.
     */
    @GET(TOKEN)
    fun token(): Observable<Response<com.melremex.vxstream.common.net.model.Response<Token>>>

    /**
     * Same path as token(), but declared neither suspend nor Observable, so the response is handed
     * back directly from the call.
     */
    @GET(TOKEN)
    fun tokenMVVM(): Response<com.melremex.vxstream.common.net.model.Response<Token>>

    /**
     * Called from a coroutine; because the return type is Response, a non-2xx status comes back as
     * a value rather than being thrown, while network failures still throw.
     */
    @GET(USER)
    suspend fun userMVVM(): Response<com.melremex.vxstream.common.net.model.Response<User>>

    @GET(USER)
    fun user(): Observable<Response<com.melremex.vxstream.common.net.model.Response<User>>>


    @POST(CREATE_PROFILE)
    fun createProfile(@Body profile: Profile): Observable<Response<com.melremex.vxstream.common.net.model.Response<Profile>>>

    @DELETE(DELETE_PROFILE)
    fun deleteProfile(@Path("profileId") profileId: Long): Observable<Response<com.melremex.vxstream.common.net.model.Response<Any>>>

    /**
     * Uses the same path as deleteProfile and is distinguished only by POST; the Profile is
     * serialized as the JSON request body.
     */
    @POST(EDIT_PROFILE)
    fun editProfile(@Path("profileId") profileId: Long, @Body profile: Profile): Observable<Response<com.melremex.vxstream.common.net.model.Response<Profile>>>

    @GET(GET_PROFILE_LIST)
    fun getProfileList(): Observable<Response<com.melremex.vxstream.common.net.model.Response<ProfileListEntity>>>


    @GET(GET_AVAILABLE_AVATAR)
    fun getAvailableAvatar(): Observable<Response<com.melremex.vxstream.common.net.model.Response<AvatarEntity>>>
    @GET(GET_AVAILABLE_AVATAR_V2)
    fun getAvailableAvatarV2(): Observable<Response<com.melremex.vxstream.common.net.model.Response<AvatarDataEntity>>>

    /**
     * profileType is appended as a query string, so "x" gives
     * /auth/user-profile/avatar-list?profileType=x.
     */
    @GET(GET_AVATAR_LIST)
    fun getAvatarList(@Query("profileType") profileType: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<List<AvatarListEntity>>>>

    // for alternative login
    @GET(GET_ACTIVATE_ALTERNATVE_LOGIN)
    fun getAlternativeLoginActivate(@Query("deviceId") deviceUniqueId: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<AlternativeLoginActivateEntity>>>

    /**
     * Takes the same deviceId query as getAlternativeLoginActivate plus activationCode, both
     * appended to the URL; the reply is decoded as a Token.
     */
    @GET(GET_ACTIVATE_COMPLETED_ALTERNATVE_LOGIN)
    fun getAlternativeLoginActivateCompleted(@Query("deviceId") deviceUniqueId: String, @Query("activationCode") activationCode: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<Token>>>


    //for invite friend
    @GET(GET_INVITE_FRIEND)
    fun getInviteFriend(): Observable<Response<com.melremex.vxstream.common.net.model.Response<InviteEntiity>>>

    @POST(LOGIN)
    fun signIn(@Body payload: SignInRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Token>>>

    /**
     * The Google and Facebook sign-ins post to the same SOCIAL_MEDIA_SIGN_IN_OR_UP path; only the
     * serialized body type differs between them.
     */
    @POST(SOCIAL_MEDIA_SIGN_IN_OR_UP)
    fun signInOrUpWithGoogle(@Body payload: SignInOrUpWithGoogleRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Token>>>

    @POST(SOCIAL_MEDIA_SIGN_IN_OR_UP)
    fun signInOrUpWithFacebook(@Body payload: SignInOrUpWithFacebookRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Token>>>


    /**
     * forgotPassword and forgotPasswordV2 send the same ForgotPasswordRequest but post to
     * different paths and decode the reply as String versus Boolean, so switching between them
     * changes the caller's result type.
     */
    @POST(FORGET_PASS)
    fun forgotPassword(@Body payload: ForgotPasswordRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<String>>>

    @POST(RESET_PASS)
    fun resetPassword(@Body payload: ResetPasswordRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Token>>>

    @POST(VERIFICATION)
    fun verification(@Body payload: VerificationRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Token>>>

    @GET(GET_CONFIG)
    fun getConfig(): Observable<Response<com.melremex.vxstream.common.net.model.Response<ConfigResource>>>

    @POST(SEND_AGAIN)
    fun sendAgain(@Body payload: SendAgainRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    @POST(EMAIL_UPDATE)
    fun updateEmail(@Body updateEmailRequest: UpdateEmailRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    @POST(USER_INFO)
    fun updateUserInfo(@Body updateUserInfoRequest: UpdateUserInfoRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<User>>>

    @POST(SEND_FIREBASE_INSTALLATION_ID)
    fun sendFireBaseIntallationId(@Body payload: SendFirebaseInstallationIdRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Any>>>

    @POST(SEND_FIREBASE_PUSH_TOKEN)
    fun sendFireBasePushToken(@Body payload: SendFirebasePushTokenRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Any>>>

    @POST(APP_RATING)
    fun sendAppRating(@Body payload: SendAppRatingRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Any>>>

    @DELETE(ACCOUNT_DELETE)
    fun deleteAccount(): Observable<Response<com.melremex.vxstream.common.net.model.Response<String>>>

    /**
     * The POST carries no body; otp travels as a query parameter, so "1234" gives
     * /auth/account/delete/confirm?otp=1234. It uses a separate path from deleteAccount.
     */
    @POST(ACCOUNT_DELETE_CONFIRM)
    fun deleteAccountConfirm(@Query("otp") otp: String): Observable<Response<com.melremex.vxstream.common.net.model.Response<String>>>

    /**
     * A POST with no body and no parameters; the result is decoded as Boolean.
     */
    @POST(LOGOUT)
    fun signOut(): Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    @POST(REGISTER)
    fun signUp(@Body payload: SignUpRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Token>>>

    @POST(PUBLIC_OTP_VERIFICATION)
    fun publicOtpVerification(@Body payload: PublicOtpVerificationRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>


    @POST(FORGET_PASS_V2)
    fun forgotPasswordV2(@Body payload: ForgotPasswordRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<Boolean>>>

    /**
     * The payload is decoded as Any, so callers can rely on the HTTP status and the wrapper but
     * not on a typed payload.
     */
    @POST(RESET_PASS_V2)
    fun resetPasswordV2(@Body payload: ResetPasswordRequestV2): Observable<Response<com.melremex.vxstream.common.net.model.Response<Any>>>

    /**
     * Takes the same VerificationRequest as verification() but posts to the v4 path and decodes a
     * String instead of a Token.
     */
    @POST(VERIFICATION_V2)
    fun verificationV2(@Body payload: VerificationRequest): Observable<Response<com.melremex.vxstream.common.net.model.Response<String>>>

    /**
     * Retrofit annotation arguments must be compile-time constants, hence const val; the private
     * ones can only be reached from inside this interface.
     */
    companion object {
        private const val COUNTRY_LIST = "/country/list"
        private const val CREATE_PROFILE = "/auth/user-profile/add"
        // DELETE_PROFILE and EDIT_PROFILE hold the same string, and changing one alone would split
        // the delete and edit routes.
        private const val DELETE_PROFILE = "/auth/user-profile/{profileId}"
        private const val EDIT_PROFILE = "/auth/user-profile/{profileId}"
        private const val GET_PROFILE_LIST = "/auth/user-profile/list"

        private const val GET_AVAILABLE_AVATAR = "/auth/user-profile/available-avatar"
        private const val GET_AVAILABLE_AVATAR_V2 = "/auth/user-profile/v2/available-avatar"
        private const val GET_AVATAR_LIST = "/auth/user-profile/avatar-list"



        // for alternative login
        private const val GET_ACTIVATE_ALTERNATVE_LOGIN = "/activate"
        private const val GET_ACTIVATE_COMPLETED_ALTERNATVE_LOGIN = "/activate/completed"

        // for invite friend
        private const val GET_INVITE_FRIEND = "/auth//invite-social-links"

        // Paths with a leading slash are resolved by Retrofit from the host root, so any path
        // segment in the base URL is dropped for them.
        private const val REGISTER = "/v4/register"
        private const val LOGIN = "/v4/login"

        private const val PUBLIC_OTP_VERIFICATION = "/public/otp-login/validate"

        private const val RESET_PASS = "/auth/resetPassword"
        private const val FORGET_PASS = "/v4/user/password/reset-notification"

        private const val VERIFICATION = "/v2/user/verify"
        private const val VERIFY_EMAIL = "/auth/register/verifyEmail"
        private const val VALID_TOKEN = "/auth/forgotPass/validateToken"
        private const val LOGOUT = "/auth/logout"
        private const val GET_CONFIG = "/public/config"

        private const val SOCIAL_MEDIA_SIGN_IN_OR_UP = "/v2/login/social-media"

        private const val SEND_AGAIN = "/v2/user/send-otp"

        private const val EMAIL_UPDATE = "/auth/email-update"
        // Left non-private, unlike its neighbours, so code outside the interface can refer to the
        // refresh path; changing it also moves token() and tokenMVVM().
        const val TOKEN = "/auth/refresh-token"
        private const val USER = "/v2/auth/user"
        // Unlike the others it has no leading slash, so Retrofit resolves it relative to the base
        // URL's path rather than from the host root.
        private const val USER_INFO = "v2/auth/user-info"

        // fireBase...
        private const val SEND_FIREBASE_INSTALLATION_ID = "/v2/auth/firebase-info"
        private const val SEND_FIREBASE_PUSH_TOKEN = "/v2/auth/push-info"

        // app rating
        private const val APP_RATING = "/app/rating-and-review"

        private const val ACCOUNT_DELETE = "/auth/account/delete"
        // The confirm path extends ACCOUNT_DELETE, but the two are declared with different verbs,
        // DELETE and POST.
        private const val ACCOUNT_DELETE_CONFIRM = "/auth/account/delete/confirm"
        private const val FORGET_PASS_V2 = "/v4/forgot-password"
        private const val RESET_PASS_V2 = "/v4/forgot-password/reset"
        private const val VERIFICATION_V2 = "/v4/forgot-password/verify-otp"
    }
}
