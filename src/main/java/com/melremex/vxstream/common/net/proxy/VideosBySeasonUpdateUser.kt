/*
 * Function object that forwards each User it receives to the content proxy's updateUserAndProfile.
 */
package com.melremex.vxstream.common.net.proxy

import com.melremex.vxstream.common.model.entity.User

internal class VideosBySeasonUpdateUser(proxy: ContentEndpointProxyImp) : (User) -> Unit by proxy::updateUserAndProfile
