/*
 * Declares the view side of an MVI screen for a paged list. It emits reload, load-more and
 * back-navigation events as observables and draws each MyListModel it is given.
 */
package com.melremex.vxstream.mobile.view.setting.list

import com.melremex.vxstream.common.model.MyListModel
import com.melremex.vxstream.mobile.model.event.LoadMoreMyListEvent
import com.melremex.vxstream.mobile.model.event.LoadMyListEvent

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

interface MyListActivityView : View {
    fun bindReLoadMyListEvent(): Observable<LoadMyListEvent>
    fun bindLoadMoreMyListEvent(): Observable<LoadMoreMyListEvent>
    fun bindNavigationBackEvent(): Observable<Boolean>
    fun render(model: MyListModel)
}
