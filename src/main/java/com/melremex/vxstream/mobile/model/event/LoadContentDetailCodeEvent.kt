/*
 * An Event holding a non-null content code string set when it is constructed.
 */
package com.melremex.vxstream.mobile.model.event

import org.fs.architecture.mvi.common.Event

class LoadContentDetailCodeEvent(val contentCode: String): Event
