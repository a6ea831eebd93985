/*
 * Acts as a (User) -> Unit function by delegating every call to updateUserAndProfile on the given
 * proxy.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class MoreLikeThisContentIdServicesUserUpdater(contentProxy: ContentEndpointProxyImp) :
    (User) -> Unit by contentProxy::updateUserAndProfile
