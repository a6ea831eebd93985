/*
 * Carries a videoCode string in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class GetPlayUrlByCodeEvent(val videoCode: String) : Event
