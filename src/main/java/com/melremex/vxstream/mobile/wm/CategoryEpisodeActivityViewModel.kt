/*
 * Drives the category episode listing using ViewAllBreakdownModel, starting from Breakdown.EMPTY.
 * Three events map to three intents over the same HomeRepository: a first load by breakdown id, a
 * further page by id, and a further page by breakdown code. Each of them forwards the event's
 * offset and filterType.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.ViewAllBreakdownModel
import com.melremex.vxstream.common.model.entity.Breakdown
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.HomeRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.event.LoadCategoryEpisodeEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreCategoryEpisodeByCodeEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreCategoryEpisodeEvent
import com.melremex.vxstream.mobile.model.intent.LoadMoreBreakdownByCodeIntent
import com.melremex.vxstream.mobile.model.intent.LoadMoreViewAllBreakdownIntent
import com.melremex.vxstream.mobile.model.intent.LoadViewAllBreakdownIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.category.CategoryEpisodeActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class CategoryEpisodeActivityViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val activeProfile: Variable<Profile>,
    view: CategoryEpisodeActivityView
) : AbstractViewModel<ViewAllBreakdownModel, CategoryEpisodeActivityView>(view) {

    /**
     * Breakdown.EMPTY gives the screen a non-null breakdown before any load intent has supplied
     * data.
     */
    override fun initState(): ViewAllBreakdownModel {
        return ViewAllBreakdownModel(
            state = Idle,
            data = Breakdown.EMPTY
        )
    }

    /**
     * Only the first-load branch passes offset through ?: 0, so a LoadCategoryEpisodeEvent with a
     * null offset starts at 0, while an offset of 20 is passed on as 20. Both load-more branches
     * pass offset unchanged. The by-code branch identifies the breakdown by breakdownCode instead
     * of breakdownId. Unmatched events give a NothingIntent typed to ViewAllBreakdownModel.
     */
    override fun toIntent(event: Event): Intent {
        return when (event) {
            is LoadCategoryEpisodeEvent -> LoadViewAllBreakdownIntent(
                event.breakdownId,
                event.offset ?: 0,
                homeRepository,
                event.filterType
            )
            is LoadMoreCategoryEpisodeEvent -> LoadMoreViewAllBreakdownIntent(
                event.breakdownId,
                event.offset,
                homeRepository,
                event.filterType
            )
            is LoadMoreCategoryEpisodeByCodeEvent -> LoadMoreBreakdownByCodeIntent(
                event.breakdownCode,
                event.offset,
                homeRepository,
                event.filterType
            )
            else -> NothingIntent<ViewAllBreakdownModel>()
        }
    }
}
