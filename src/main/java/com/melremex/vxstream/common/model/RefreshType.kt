/*
 * Four refresh kinds: location, user, latest contents and favorites changes.
 */
package com.melremex.vxstream.common.model

enum class RefreshType {
    LOCATION,
    USER,
    LATEST_CONTENTS,
    FAVORITES_CHANGE
}
