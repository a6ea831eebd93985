/*
 * Wraps each SuperAppAuthEndPoint call (dashboard sub-modules, client apps, family sharing and OTP
 * checks) in one helper that turns a Retrofit response into a Resource. Each public method hands
 * its endpoint call to retryAndChecks as a lambda. The helper runs the call, passes it to
 * toResponseMVVM together with the auth endpoint, the preferences, a user-update callback and a
 * lambda that repeats the call, then picks Success or Failure from the resulting code. The
 * injected activeUser Variable is shared state, and this class writes it only through
 * updateUserAndProfile.
 */
package com.melremex.vxstream.mobile.mvvm.net.proxy

import com.melremex.vxstream.common.model.FamilyShareInvate
import com.melremex.vxstream.common.model.FamilyShareRootEntity
import com.melremex.vxstream.common.model.FamilyShareValidateEntity
import com.melremex.vxstream.common.model.PublicOtpVerificationRequest
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.toResponseMVVM
import com.melremex.vxstream.mobile.mvvm.model.ClientAppsResource
import com.melremex.vxstream.mobile.mvvm.model.WidgetSubModuleListResource
import com.melremex.vxstream.mobile.mvvm.net.SuperAppAuthEndPoint

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

import retrofit2.Response

@Singleton
class SuperAppAuthProxyImp @Inject constructor(
    internal val endPoint: SuperAppAuthEndPoint,
    private val authEndpoint: AuthEndpoint,
    private val activeUser: Variable<User>,
    private val preferenceRepository: PreferenceRepository
) : SuperAppAuthProxy {

    // Runs the call, lets toResponseMVVM handle auth retries, and maps the outcome to a Resource
    private suspend inline fun <reified T> retryAndChecks(
        crossinline callFunction: suspend () -> Response<com.melremex.vxstream.common.net.model.Response<T>>
    ): Resource<T> {
        return try {
            // The lambda passed on the next line invokes callFunction again, so one request may
            // reach the endpoint twice. Each wrapped call must therefore be safe to repeat.
            val response = callFunction.invoke()
            val result = response.toResponseMVVM(
                authEndpoint, preferenceRepository, ::updateUserAndProfile, { callFunction.invoke().toResponseMVVM() }
            )
            // Success or failure follows the status of the last call made, which toResponseMVVM
            // keeps in result, so a call re-issued after a refresh counts.
            if (result.code in 200..299) {
                Resource.Success(
                    result.data
                )
            } else {
                // A null code is not in the range, so it falls back to 500; for example, a null
                // code with message "x" yields Failure("x", 500).
                Resource.Failure(result.message, result.code ?: 500)

            }
        } catch (ex: CancellationException) {
            // Cancellation is caught before the general Exception clause and rethrown, because
            // CancellationException is an Exception and would otherwise become a Failure and stop
            // the coroutine's cancellation.
            throw ex
        } catch (ex: Exception) {
            // Any other thrown exception, including network or parsing errors, becomes a failure with
            // Int.MAX_VALUE, a code no HTTP status uses.
            Resource.Failure(ex.message, Int.MAX_VALUE)
        }
    }

    /**
     * Passed to toResponseMVVM as a function reference, so any user that call supplies replaces
     * the shared activeUser value.
     */
    private fun updateUserAndProfile(user: User) {
        activeUser.value = user
    }

    /**
     * appType goes to the endpoint unchanged, and every public method below follows this same
     * single-call pattern.
     */
    override suspend fun getSuperAppDashboardSubModuleList(appType: String): Resource<List<WidgetSubModuleListResource>> {
        return retryAndChecks {
            endPoint.getDashboardSubmoduleList(appType)
        }
    }

    override suspend fun getClientApps(): Resource<ClientAppsResource> {
        return retryAndChecks {
            endPoint.getClientApps()
        }
    }

    override suspend fun getFamilyShareList(): Resource<FamilyShareRootEntity> {
        return retryAndChecks {
            endPoint.getFamilyShareList()
        }
    }

    override suspend fun validateFamilyShareToken(token: String): Resource<FamilyShareValidateEntity> {
        return retryAndChecks {
            endPoint.validateFamilyShareToken(token)
        }
    }

    override suspend fun inviteFamilySharingMember(): Resource<FamilyShareInvate> {
        return retryAndChecks {
            endPoint.inviteFamilySharingMember()
        }
    }

    override suspend fun validateOtp(payload: PublicOtpVerificationRequest): Resource<Boolean> {
        return retryAndChecks {
            endPoint.validateOtp(payload)
        }
    }

    /**
     * memberId is sent as given with no range check, so any Int, including zero or negatives,
     * reaches the endpoint.
     */
    override suspend fun deleteFamilySharingMember(memberId: Int): Resource<Boolean> {
        return retryAndChecks {
            endPoint.deleteFamilySharingMember(memberId)
        }
    }

    /**
     * The token is not checked here; an empty or invalid token is left for the endpoint to reject.
     */
    override suspend fun joinFamilyShare(token: String): Resource<Boolean> {
        return retryAndChecks {
            endPoint.joinFamilyShare(token)
        }
    }
}
