/*
 * Keeps the generic Response<List<Notification>> type available at runtime for gson adapter
 * lookup.
 */
package com.melremex.vxstream.common.net.proxy

import com.google.gson.reflect.TypeToken
import com.melremex.vxstream.common.model.entity.Notification

class NotificationsTypeToken : TypeToken<com.melremex.vxstream.common.net.model.Response<List<Notification>>>()
