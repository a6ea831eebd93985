/*
 * Is a (User) -> Unit whose every call forwards to the proxy's updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class MoreLikeThisContentUserUpdater(contentProxy: ContentEndpointProxyImp) :
    (User) -> Unit by contentProxy::updateUserAndProfile
