/*
 * Wraps the otp string in an MVI Event; equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class AccountDeleteConfirmEvent(val otp: String) : Event
