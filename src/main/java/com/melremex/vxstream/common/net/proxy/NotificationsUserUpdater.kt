/*
 * Serves as a (User) -> Unit by forwarding each call to updateUserAndProfile on the proxy.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class NotificationsUserUpdater(contentProxy: ContentEndpointProxyImp) :
    (User) -> Unit by contentProxy::updateUserAndProfile
