/*
 * An event that carries whether a progress indicator should be shown.
 */
package com.melremex.vxstream.mobile.model.entity

import org.fs.architecture.mvi.common.Event

class InvalidateProgressStateEvent(val showProgress: Boolean) : Event
