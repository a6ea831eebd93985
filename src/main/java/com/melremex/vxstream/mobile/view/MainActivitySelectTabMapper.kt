/*
 * Wraps a tab position, as given, in a SelectTabEvent.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.mobile.model.event.SelectTabEvent

object MainActivitySelectTabMapper : (Int) -> SelectTabEvent {

    override fun invoke(position: Int) = SelectTabEvent(position)

}
