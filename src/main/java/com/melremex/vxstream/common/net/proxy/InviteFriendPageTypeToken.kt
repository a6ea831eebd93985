/*
 * Holds the generic Response<InviteEntiity> type at runtime, by subclassing TypeToken, so Gson can
 * build its adapter.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.InviteEntiity
import com.melremex.vxstream.common.net.model.Response

class InviteFriendPageTypeToken : TypeToken<Response<InviteEntiity>>()
