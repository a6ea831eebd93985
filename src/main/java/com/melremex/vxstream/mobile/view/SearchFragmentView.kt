/*
 * Screen contract that renders SearchModel states and exposes reload, load and load-more input
 * streams.
 */
package com.melremex.vxstream.mobile.view

import com.melremex.vxstream.common.model.SearchModel
import com.melremex.vxstream.mobile.model.event.LoadMoreSearchEvent
import com.melremex.vxstream.mobile.model.event.LoadSearchEvent
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface SearchFragmentView : View {
    fun render(model: SearchModel)
    /**
     * Reload and load share the LoadSearchEvent type, so only the stream that emitted tells them
     * apart.
     */
    fun bindReloadSearchEvent(): Observable<LoadSearchEvent>
    fun bindLoadSearchEvent(): Observable<LoadSearchEvent>
    fun bindLoadMoreSearchEvent(): Observable<LoadMoreSearchEvent>
}
