/*
 * A reducer that sets a SubscriptionPlanChildModel to Operation(1) holding the given plans,
 * applied directly rather than through a stream.
 */
package com.melremex.vxstream.mobile.model.intent

import com.melremex.vxstream.common.model.entity.Plan
import com.melremex.vxstream.mobile.model.SubscriptionPlanChildModel
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.ReducerIntent

class LoadPlansIntent(private val payload: List<Plan>) :
    ReducerIntent<SubscriptionPlanChildModel>() {

    override fun invoke(model: SubscriptionPlanChildModel): SubscriptionPlanChildModel {
        return model.copy(
            Operation(1),
            payload
        )
    }
}
