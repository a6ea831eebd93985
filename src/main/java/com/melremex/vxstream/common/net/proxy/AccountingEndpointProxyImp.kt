/*
 * Fetches packages through AccountingEndpoint and passes the result to toResponse together with
 * the auth endpoint, the preferences and a user-update callback, then turns the outcome into a
 * Resource. A second packages() stream turns raw HTTP replies into Response objects stamped with
 * the HTTP status code.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.AccountingEndpoint
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.factory.gson.GsonResponseBodyConverter
import com.melremex.vxstream.common.net.model.Resource
import com.melremex.vxstream.common.net.model.Response
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.gson
import com.melremex.vxstream.common.util.toResource
import com.melremex.vxstream.common.util.toResponse
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountingEndpointProxyImp @Inject constructor(
        private val endpoint: AccountingEndpoint,
        private val authEndpoint: AuthEndpoint,
        private val preferenceRepository: PreferenceRepository,
        private val activeUser: Variable<User>,
        private val activeProfile: Variable<Profile>
) : AccountingEndpointProxy {


    override fun packages(): Observable<Resource<List<Package>>> {
        return endpoint.packages().toResponse(authEndpoint, preferenceRepository, ::updateUserAndProfile,
                endpoint.packages().concatMap {
                    // The TypeToken keeps the generic List<Package> type, so the error body is
                    // decoded into the same Response shape.
                    val type = object : TypeToken<Response<List<Package>>>() {}
                    val adapter = gson.getAdapter(type)
                    val oConverter = GsonResponseBodyConverter<Response<List<Package>>>(gson, adapter)
                    val code = it.code()
                    // code is transient, so it is set from the HTTP status here; e.g. a 204 with
                    // no body gives Response.error() copied to code 204, while a 404 with no error
                    // body gives plain error() with code 500.
                    when (code) {
                        in 200..299 -> Observable.just((it.body() ?: Response.error<List<Package>>()).copy(code = code))
                        else -> it.errorBody()?.let { e -> Observable.just(oConverter.convert(e).copy(code = code)) }
                                ?: Observable.just(Response.error<List<Package>>())
                    }
                }
        ).toResource()
    }

    /**
     * Stores the given user as the active user; the active profile is left unchanged.
     */
    private fun updateUserAndProfile(user: User) {
        activeUser.value = user
    }
}
