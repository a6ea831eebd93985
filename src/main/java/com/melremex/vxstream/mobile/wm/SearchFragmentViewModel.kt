/*
 * Maps the search fragment's two events to intents that share the active profile holder and the
 * search repository. A new search passes only the keyword. Loading more also passes the event's
 * start index, so the caller decides where the next page begins.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.SearchModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.SearchRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.event.LoadMoreSearchEvent
import com.melremex.vxstream.mobile.model.event.LoadSearchEvent
import com.melremex.vxstream.mobile.model.intent.LoadMoreSearchIntent
import com.melremex.vxstream.mobile.model.intent.LoadSearchIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.SearchFragmentView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

/**
 * Series search for the active profile: a new keyword and the next page of the same keyword.
 */
@ForFragment
class SearchFragmentViewModel @Inject constructor(
    private val activeProfile: Variable<Profile>,
    private val searchRepository: SearchRepository,
    view: SearchFragmentView
) : AbstractViewModel<SearchModel, SearchFragmentView>(view) {

    /**
     * Each call returns a new model with Idle, an empty list and a totalCount of 0, named to make
     * clear which argument it fills.
     */
    override fun initState(): SearchModel = SearchModel(Idle, emptyList(), totalCount = 0)

    /**
     * For example, a LoadMoreSearchEvent with keyword "a" and startIndex 20 yields
     * LoadMoreSearchIntent("a", 20, activeProfile, searchRepository). The keyword is not compared
     * with any earlier search here.
     */
    override fun toIntent(event: Event): Intent = when (event) {
        is LoadSearchEvent -> LoadSearchIntent(event.keyword, activeProfile, searchRepository)
        is LoadMoreSearchEvent -> LoadMoreSearchIntent(event.keyword, event.startIndex, activeProfile, searchRepository)
        else -> NothingIntent<SearchModel>()
    }
}
