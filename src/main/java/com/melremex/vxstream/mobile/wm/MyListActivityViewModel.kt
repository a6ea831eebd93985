/*
 * Maps the my-list screen's events to intents that load favorites for the active profile, either
 * from the start or from a given offset. Each intent gets the injected profile holder and favorite
 * repository. Only LoadMoreMyListEvent carries data, its offset, and that offset is forwarded
 * unchanged.
 */
package com.melremex.vxstream.mobile.wm

import com.melremex.vxstream.common.model.MyListModel
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.repo.FavoriteRepository
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.model.event.LoadMoreMyListEvent
import com.melremex.vxstream.mobile.model.event.LoadMyListEvent
import com.melremex.vxstream.mobile.model.intent.LoadMoreMyListIntent
import com.melremex.vxstream.mobile.model.intent.LoadMyListIntent
import com.melremex.vxstream.mobile.model.intent.NothingIntent
import com.melremex.vxstream.mobile.view.setting.list.MyListActivityView

import javax.inject.Inject

import org.fs.architecture.mvi.common.Event
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Intent
import org.fs.architecture.mvi.core.AbstractViewModel

@ForActivity
class MyListActivityViewModel @Inject constructor(
    private val activeProfile: Variable<Profile>,
    private val favoriteRepository: FavoriteRepository,
    view: MyListActivityView
) : AbstractViewModel<MyListModel, MyListActivityView>(view) {

    /**
     * Starts Idle with an empty list.
     */
    override fun initState(): MyListModel = MyListModel(Idle, emptyList())

    /**
     * Both load intents share the same profile holder and repository. LoadMyListIntent takes no
     * offset, while LoadMoreMyListIntent takes event.offset, so where the next load begins is set
     * by whoever raises the event.
     */
    override fun toIntent(event: Event): Intent {
        // Any other event type becomes a NothingIntent typed to MyListModel.
        return when (event) {
            is LoadMyListEvent -> LoadMyListIntent(activeProfile, favoriteRepository)
            is LoadMoreMyListEvent -> LoadMoreMyListIntent(
                event.offset, activeProfile, favoriteRepository
            )
            else -> NothingIntent<MyListModel>()
        }
    }
}
