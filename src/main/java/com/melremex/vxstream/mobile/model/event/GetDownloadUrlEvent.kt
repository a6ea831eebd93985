/*
 * Wraps one Episode in an MVI Event whose equality is by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Episode
import org.fs.architecture.mvi.common.Event

class GetDownloadUrlEvent(val episode: Episode) : Event
