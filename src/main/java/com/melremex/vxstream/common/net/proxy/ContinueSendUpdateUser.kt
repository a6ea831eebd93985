/*
 * Function object that forwards each User it receives to the proxy's updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class ContinueSendUpdateUser(proxy: ContinueEndpointProxyImp) : (User) -> Unit by proxy::updateUserAndProfile
