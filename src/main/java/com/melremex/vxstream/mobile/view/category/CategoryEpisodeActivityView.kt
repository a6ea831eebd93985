/*
 * Contract for a screen that exposes three RxJava event streams: an initial load, a load-more by
 * code and a plain load-more. It also receives a ViewAllBreakdownModel through render to draw the
 * result.
 */
package com.melremex.vxstream.mobile.view.category

import com.melremex.vxstream.common.model.ViewAllBreakdownModel
import com.melremex.vxstream.mobile.model.event.LoadCategoryEpisodeEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreCategoryEpisodeByCodeEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreCategoryEpisodeEvent
import io.reactivex.Observable
import org.fs.architecture.mvi.common.View

interface CategoryEpisodeActivityView : View {
    fun bindLoadCategoryEpisodeEvent(): Observable<LoadCategoryEpisodeEvent>
    fun bindLoadCategoryEpisodeByCodeEvent(): Observable<LoadMoreCategoryEpisodeByCodeEvent>
    fun bindLoadMoreCategoryEpisodeEvent(): Observable<LoadMoreCategoryEpisodeEvent>
    fun render(model: ViewAllBreakdownModel)
}
