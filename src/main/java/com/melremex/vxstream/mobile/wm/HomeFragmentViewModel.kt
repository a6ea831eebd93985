/*
 * Routes the home fragment's events to intents and gives each intent only the injected
 * dependencies it needs. Both carousel loads, by id or by code, share the active profile holder
 * and the home and detail repositories. Paging a rail uses only the home repository, the my-list
 * toggle uses the active profile and the favourite repository, and the test event uses only the
 * test repository. The active profile is passed as the Variable holder itself, not as a value read
 * here.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.HomeModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.DetailRepository
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.repo.HomeRepository
import com.melremex.vxstream.common.repo.TestRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.event.AddOrRemoveMyListEvent
import com.melremex.vxstream.mobile.model.event.LoadCarouselByCodeEvent
import com.melremex.vxstream.mobile.model.event.LoadCarouselEvent
import com.melremex.vxstream.mobile.model.event.LoadMoreBreakdownEvent
import com.melremex.vxstream.mobile.model.event.TestEvent
import com.melremex.vxstream.mobile.model.intent.AddOrRemoveHomeIntent
import com.melremex.vxstream.mobile.model.intent.LoadCarouselByCodeIntent
import com.melremex.vxstream.mobile.model.intent.LoadCarouselIntent
import com.melremex.vxstream.mobile.model.intent.LoadMoreBreakdownIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.model.intent.TestIntent
import com.melremex.vxstream.mobile.view.HomeFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Play home rails: carousels and breakdowns by category id or code, a rail's next page, and
 * my-list changes made from a rail.
 */
@ForFragment
class HomeFragmentViewModel @Inject constructor(
    private val activeProfile: Variable<Profile>,
    private val homeRepository: HomeRepository,
    private val detailRepository: DetailRepository,
    private val favoriteRepository: FavoriteRepository,
    private val testRepository: TestRepository,
    view: HomeFragmentView
) : AbstractViewModel<HomeModel, HomeFragmentView>(view) {

    /**
     * Each call returns a new model with Idle and two empty lists.
     */
    override fun initState(): HomeModel = HomeModel(Idle, emptyList(), emptyList())

    /**
     * A breakdown whose id is null is sent as -1L rather than failing. For example, a breakdown
     * with a null id and a total of 20 yields LoadMoreBreakdownIntent(-1L, 20, homeRepository).
     * The first matching branch wins, and unlisted events give a NothingIntent of HomeModel.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadCarouselEvent -> LoadCarouselIntent(activeProfile, homeRepository, detailRepository, event.categoryId)
        is LoadCarouselByCodeEvent -> LoadCarouselByCodeIntent(activeProfile, homeRepository, detailRepository, event.categoryCode)
        // The rail's container is the breakdown; its next page starts after the items it holds.
        is LoadMoreBreakdownEvent -> LoadMoreBreakdownIntent(event.breakdown.id ?: -1L, event.total, homeRepository)
        is AddOrRemoveMyListEvent -> AddOrRemoveHomeIntent(event.series, activeProfile, favoriteRepository)
        is TestEvent -> TestIntent(testRepository)
        else -> NothingIntent<HomeModel>()
    }
}
