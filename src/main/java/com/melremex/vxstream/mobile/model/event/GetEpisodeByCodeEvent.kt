/*
 * Carries the videCode string in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class GetEpisodeByCodeEvent(val videCode: String) : Event
