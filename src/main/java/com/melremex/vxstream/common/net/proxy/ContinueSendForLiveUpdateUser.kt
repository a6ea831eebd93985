/*
 * Function object that forwards each User it receives to the proxy's updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class ContinueSendForLiveUpdateUser(proxy: ContinueEndpointProxyImp) : (User) -> Unit by proxy::updateUserAndProfile
