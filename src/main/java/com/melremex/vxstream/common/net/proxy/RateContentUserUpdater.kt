/*
 * Forwards each User passed to this function to the proxy's updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class RateContentUserUpdater(contentProxy: ContentEndpointProxyImp) :
    (User) -> Unit by contentProxy::updateUserAndProfile
