/*
 * Event carrying one Package as pack, with no other field.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Package
import org.fs.architecture.mvi.common.Event

class PurchaseOrCancelPackageEvent(val pack: Package):
    Event
