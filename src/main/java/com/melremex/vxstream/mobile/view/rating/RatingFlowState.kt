/*
 * Names the rating sheet's three steps: asking, then comment, then thanks.
 */
package com.melremex.vxstream.mobile.view.rating

enum class RatingFlowState {
    STATE_ASKING, STATE_COMMENT, STATE_THANKS,
}
