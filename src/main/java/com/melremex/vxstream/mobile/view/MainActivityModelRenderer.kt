/*
 * Passes each MainModel to the main activity's render method.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.common.model.MainModel

class MainActivityModelRenderer(private val receiver: MainActivity) : Function1<MainModel, Unit> {
    override fun invoke(model: MainModel) = receiver.render(model)
}
