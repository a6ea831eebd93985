/*
 * An Event holding the Long season id supplied at construction.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadEpisodeDetailEvent(val seasonId: Long): Event
