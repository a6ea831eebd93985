/*
 * Creates a new SwipeRefreshLayoutRefreshObservable for this layout; its listener is set only when
 * that observable is subscribed.
 */
package com.melremex.vxstream.mobile.extensions.v4.util

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melremex.vxstream.mobile.extensions.v4.observable.SwipeRefreshLayoutRefreshObservable
import io.reactivex.Observable

fun SwipeRefreshLayout.refreshes(): Observable<SwipeRefreshLayout> = SwipeRefreshLayoutRefreshObservable(this)
