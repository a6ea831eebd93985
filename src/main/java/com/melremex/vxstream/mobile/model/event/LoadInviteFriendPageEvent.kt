/*
 * An Event with no fields, so its type is the whole message.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadInviteFriendPageEvent: Event
