/*
 * Screen contract that renders MainModel states and exposes tab selections as a stream of Int
 * values.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.common.model.MainModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface MainActivityView : View {
    fun render(model: MainModel)
    fun bindTabSelect(): Observable<Int>
}
