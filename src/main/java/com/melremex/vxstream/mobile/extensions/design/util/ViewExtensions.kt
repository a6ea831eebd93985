/*
 * Wraps the TabLayout in a new TabLayoutSelectObservable; nothing is attached until that
 * observable is subscribed.
 */
package com.melremex.vxstream.mobile.extensions.design.util

import com.google.android.material.tabs.TabLayout
import com.melremex.vxstream.mobile.extensions.design.observable.TabLayoutSelectObservable
import io.reactivex.Observable

fun TabLayout.selects(): Observable<TabLayout.Tab> = TabLayoutSelectObservable(this)
