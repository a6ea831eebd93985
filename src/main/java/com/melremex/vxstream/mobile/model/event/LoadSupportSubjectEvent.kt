/*
 * Field-less event; instances are compared by identity, not by value.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadSupportSubjectEvent:
    Event
