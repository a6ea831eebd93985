/*
 * Event carrying a chosen Plan; as a plain class, instances compare by identity.
 */
package com.melremex.vxstream.mobile.model.event

import com.melremex.vxstream.common.model.entity.Plan
import org.fs.architecture.mvi.common.Event

class SelectSubscriptionPlanEvent(val selectedPlan: Plan) : Event
