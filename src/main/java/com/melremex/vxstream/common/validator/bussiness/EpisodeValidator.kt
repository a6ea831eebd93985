/*
 * Accepts an episode only when the action type of its play action, passed through
 * getSafeActionType, equals ActionType.WATCH.
 */
package com.melremex.vxstream.common.validator.bussiness

import com.melremex.vxstream.common.extensions.getSafeActionType
import com.melremex.vxstream.common.model.entity.ActionType
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.validator.Validator

class EpisodeValidator : Validator<Episode> {

    override fun isValid(value: Episode): Boolean {
        // A null playAction or actionType makes the whole chain null, which does not equal WATCH,
        // so such episodes are rejected.
        return value.playAction?.actionType?.getSafeActionType() == ActionType.WATCH
    }
}
