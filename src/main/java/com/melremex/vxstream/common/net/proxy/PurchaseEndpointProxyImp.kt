/*
 * Wraps the purchase endpoint's three calls into Observables of Resource: subscription plans for a
 * promo-code request, the user's plans, and plan-change options for a gateway subscription id.
 * Each method passes the endpoint's Observable through the toResponse extension. It also hands
 * toResponse the auth endpoint, the preference repository, a User callback and a second call to
 * the same endpoint method with the same arguments. That second call's raw response is turned into
 * an ApiResponse that carries the HTTP status, and toResource converts the combined result. The
 * only state written here is the injected active-user Variable, through the callback.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.PlanChangeEntity
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.SubscriptionPlansEntity
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.model.entity.UserPlanListEntity
import com.melremex.vxstream.common.model.request.SubscriptionPlanPromoCodeRequest
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.PuchaseEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.Response as ApiResponse
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.gson
import com.melremex.vxstream.common.util.toResource
import com.melremex.vxstream.common.util.toResponse
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PurchaseEndpointProxyImp @Inject constructor(
    private val endpoint: PuchaseEndpoint,
    private val authEndpoint: AuthEndpoint,
    private val preferenceRepository: PreferenceRepository,
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>
) : PurchaseEndPointProxy {
    /**
     * The promo-code payload goes unchanged to both endpoint calls, so each builds its own
     * Observable from the same request.
     */
    override fun getSubscriptionPlans(payload: SubscriptionPlanPromoCodeRequest): Observable<Resource<SubscriptionPlansEntity>> {
        return endpoint.getSubscriptionPlans(payload)
            .toResponse(authEndpoint, preferenceRepository, ::updateUserAndProfile,
                // maps the raw HTTP response, parsing the error body on non-2xx codes
                endpoint.getSubscriptionPlans(payload).concatMap { response ->
                    val adapt = gson.getAdapter(object : TypeToken<ApiResponse<SubscriptionPlansEntity>>() {})
                    // The anonymous TypeToken subclass keeps the generic ApiResponse type at
                    // runtime, so error bodies are parsed into the same shape as successful ones.
                    val converter = GsonResponseBodyConverter(gson, adapt)
                    val code = response.code()
                    // Codes 200 through 299 inclusive count as success. For example, a 204 with no
                    // body falls back to ApiResponse.error() and is still given the code 204
                    // through copy.
                    if (code in 200..299) {
                        Observable.just((response.body() ?: ApiResponse.error<SubscriptionPlansEntity>()).copy(code))
                    } else {
                        val body = response.errorBody()
                        if (body != null) {
                            // convert reads the error body with the Gson adapter. If parsing
                            // throws inside concatMap, RxJava delivers that as an onError instead
                            // of an item.
                            Observable.just(converter.convert(body).copy(code))
                        } else {
                            // With neither a body nor an error body, a generic error response is
                            // emitted without the status code applied.
                            Observable.just(ApiResponse.error<SubscriptionPlansEntity>())
                        }
                    }
                }).toResource()
    }

    /**
     * Takes no arguments and follows the same success, error-body and empty cases as
     * getSubscriptionPlans, typed for UserPlanListEntity.
     */
    override fun getUserPlans(): Observable<Resource<UserPlanListEntity>> {
        return endpoint.getUserPlans()
            .toResponse(authEndpoint, preferenceRepository, ::updateUserAndProfile,
                endpoint.getUserPlans().concatMap { response ->
                    val adapt = gson.getAdapter(object : TypeToken<ApiResponse<UserPlanListEntity>>() {})
                    val converter = GsonResponseBodyConverter(gson, adapt)
                    val code = response.code()
                    if (code in 200..299) {
                        Observable.just((response.body() ?: ApiResponse.error<UserPlanListEntity>()).copy(code))
                    } else {
                        val body = response.errorBody()
                        if (body != null) {
                            Observable.just(converter.convert(body).copy(code))
                        } else {
                            Observable.just(ApiResponse.error<UserPlanListEntity>())
                        }
                    }
                }).toResource()
    }

    /**
     * The gateway subscription id is passed unchanged to both endpoint calls. Status handling
     * matches the other two methods, typed for PlanChangeEntity.
     */
    override fun getSubscriptionChangePlans(gatewaySubsId: String): Observable<Resource<PlanChangeEntity>> {
        return endpoint.getSubscriptionChanePlans(gatewaySubsId)
            .toResponse(authEndpoint,
                preferenceRepository,
                ::updateUserAndProfile,
                endpoint.getSubscriptionChanePlans(gatewaySubsId).concatMap { response ->
                    val adapt = gson.getAdapter(object : TypeToken<ApiResponse<PlanChangeEntity>>() {})
                    val converter = GsonResponseBodyConverter(gson, adapt)
                    val code = response.code()
                    if (code in 200..299) {
                        Observable.just((response.body() ?: ApiResponse.error<PlanChangeEntity>()).copy(code))
                    } else {
                        val body = response.errorBody()
                        if (body != null) {
                            Observable.just(converter.convert(body).copy(code))
                        } else {
                            Observable.just(ApiResponse.error<PlanChangeEntity>())
                        }
                    }
                }).toResource()

    }

    /**
     * this method updates the cached active user
     */
    private fun updateUserAndProfile(user: User) {
        // Passed to toResponse as the callback that receives a User. It replaces the value held by
        // the injected activeUser Variable.
        activeUser.value = user
    }
}
