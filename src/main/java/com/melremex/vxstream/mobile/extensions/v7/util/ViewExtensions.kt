/*
 * Extension functions that wrap Toolbar, SearchView, EditText and RecyclerView events in new
 * observables. Each call builds a fresh observable, and nothing is attached to the view until it
 * is subscribed.
 */
package com.melremex.vxstream.mobile.extensions.v7.util

import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.mobile.extensions.model.RecyclerViewScrollEvent
import com.melremex.vxstream.mobile.extensions.v7.observable.EdittextQueryTextChangedObservable
import com.melremex.vxstream.mobile.extensions.v7.observable.RecyclerViewScrollObservable
import com.melremex.vxstream.mobile.extensions.v7.observable.SearchViewQueryTextChangedObservable
import com.melremex.vxstream.mobile.extensions.v7.observable.ToolbarMenuItemClickObservable
import com.melremex.vxstream.mobile.extensions.v7.observable.ToolbarNavigationClickObservable
import io.reactivex.Observable

/**
 * Each call makes a new ToolbarNavigationClickObservable, whose navigation listener replaces any
 * earlier one once subscribed.
 */
fun Toolbar.navigationClicks(): Observable<View> = ToolbarNavigationClickObservable(this)

/**
 * The default predicate returns true, so every emitted menu item is reported to the toolbar as
 * handled.
 */
fun Toolbar.menuItemClicks(predicate: (MenuItem) -> Boolean = { true }): Observable<MenuItem> =
        ToolbarMenuItemClickObservable(this, predicate)

/**
 * Forwards the predicate unchanged; the default returns true for every text.
 */
fun SearchView.queryChanges(predicate: (CharSequence) -> Boolean = { true }): Observable<CharSequence> =
        SearchViewQueryTextChangedObservable(this, predicate)

/**
 * Same default predicate as the SearchView version, for a plain EditText.
 */
fun EditText.queryChanges(predicate: (CharSequence) -> Boolean = { true }): Observable<CharSequence> =
        EdittextQueryTextChangedObservable(this, predicate)

/**
 * Emits when the list scrolls to within visibleThreshold items of its end.
 */
fun RecyclerView.loadMore(visibleThreshold: Int = RecyclerViewScrollObservable.DEFAULT_VISIBLE_THRESHOLD): Observable<RecyclerViewScrollEvent> =
        RecyclerViewScrollObservable(this, visibleThreshold)
