/*
 * What a screen exposes to its view model: its event stream and a context that may be null.
 */
package org.fs.architecture.mvi.common

import android.content.Context

import io.reactivex.Observable

interface View {

    fun viewEvents(): Observable<Event>

    fun context(): Context?
}
