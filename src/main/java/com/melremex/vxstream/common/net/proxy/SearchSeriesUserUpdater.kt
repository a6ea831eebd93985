/*
 * Adapts a User callback by delegating each call to receiver's updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

private class SearchSeriesUserUpdater(private val receiver: ContentEndpointProxyImp) : (User) -> Unit by receiver::updateUserAndProfile
