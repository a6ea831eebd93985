package com.melremex.vxstream.common.model.entity

import com.melremex.vxstream.common.validation.Validation

/**
 * EMPTY is checked first, so an empty user is Anonymous whatever the subscription check says.
 */
fun User.getUserType(validation: Validation): String {
  return if (this == User.EMPTY) {
    "Anonymous"
  } else if(validation.checkHasActiveSubscription()) {
    "Subscribed"
  } else {
    "Registered"
  }
}
