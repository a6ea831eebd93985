/*
 * Implements both continue calls by passing a Retrofit request observable to the toResponse
 * helper, along with the auth endpoint, the preference repository, a user-update callback and a
 * second request for the same payload. That second request is already mapped through the matching
 * ToResponse object. The helper's result is then turned into a Resource. Both callbacks lead back
 * to updateUserAndProfile, which writes the injected activeUser Variable.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.net.AuthEndpoint
import com.melremex.vxstream.common.net.ContinueEndpoint
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.common.util.toResource
import com.melremex.vxstream.common.util.toResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContinueEndpointProxyImp @Inject constructor(
    private val endpoint: ContinueEndpoint,
    private val authEndpoint: AuthEndpoint,
    private val preferenceRepository: PreferenceRepository,
    private val activeUser: Variable<User>,
    private val activeProfile: Variable<Profile>
) : ContinueEndpointProxy {

    /**
     * The payload builds two separate request observables: the one toResponse is called on, and
     * one whose Retrofit responses are mapped by ContinueSendToResponse.
     */
    override fun send(payload: ContinuePayload) =
        endpoint.send(payload).toResponse(
            authEndpoint,
            preferenceRepository,
            ContinueSendUpdateUser(this),
            endpoint.send(payload).concatMap(ContinueSendToResponse)
        )
                .toResource()

    /**
     * Same arrangement as send, but both requests use sendForLive and the ForLive mapper and
     * callback.
     */
    override fun sendForLive(payload: ContinuePayload) =
        endpoint.sendForLive(payload).toResponse(
            authEndpoint,
            preferenceRepository,
            ContinueSendForLiveUpdateUser(this),
            endpoint.sendForLive(payload).concatMap(ContinueSendForLiveToResponse)
        )
                .toResource()

    /**
     * Only activeUser is assigned here, so observers of that Variable receive the new user.
     */
    internal fun updateUserAndProfile(user: User) {
        activeUser.value = user
    }
}
