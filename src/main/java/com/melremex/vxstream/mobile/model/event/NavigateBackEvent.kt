/*
 * Field-less event; it carries no target, only the signal itself.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class NavigateBackEvent:
    Event
