/*
 * Field-less event whose instances are equal only to themselves.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class RefreshUserEvent:
    Event
