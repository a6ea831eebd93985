/*
 * Event with no state; as a plain class, each instance equals only itself.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class SignInIfNeededEvent : Event
