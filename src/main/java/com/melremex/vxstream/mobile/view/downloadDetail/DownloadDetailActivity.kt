/*
 * Shows the downloaded episodes of one series, grouped under season header rows, and lets the user
 * play, delete or refresh them. setUp reads the series id and wires the list, the swipe-to-delete
 * helper and the refresh colours. attach then subscribes to bus events, view-model state and
 * storage, and sends the first load request. Each load result reaches render through
 * viewModel.storage(), which rebuilds the shared dataSet. Swipe deletions, bus state updates and
 * pull-to-refresh all clear dataSet and send a new load event rather than editing rows in place.
 */
package com.melremex.vxstream.mobile.view.downloadDetail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.usecase.toLocalizedFormatted
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsBaseActivity
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DeleteCompletable
import com.melremex.vxstream.mobile.common.download.DownloadHelper
import com.melremex.vxstream.mobile.common.download.DownloadManager
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.common.recycler.SimpleSwipeTouchHelperCallback
import com.melremex.vxstream.mobile.databinding.ViewDownloadDetailActivityBinding
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.DownloadModel
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.event.DownloadEpisodeEntityEvent
import com.melremex.vxstream.mobile.model.event.LoadDownloadSeriesDetailEvent
import com.melremex.vxstream.mobile.model.event.PlayDownloadedEpisodeEvent
import com.melremex.pray.util.bindProgress
import com.melremex.vxstream.mobile.util.fromEpisodeEntity
import com.melremex.pray.util.recyclerDivider
import com.melremex.pray.util.resolveActivity
import com.melremex.pray.util.showInfo
import com.melremex.vxstream.mobile.view.adapter.download.DownloadAdapter
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.wm.DownloadDetailActivityViewModel

import io.reactivex.Observable

import java.io.PrintWriter
import java.io.StringWriter

import javax.inject.Inject

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * The LayoutInflater-to-ViewBinding function type is delegated to
 * ViewDownloadDetailActivityBinding::inflate, so the activity itself acts as its binding factory.
 */
class DownloadDetailActivity : AbsBaseActivity<DownloadModel, DownloadDetailActivityViewModel,
    ViewDownloadDetailActivityBinding>(), DownloadDetailActivityView,
    (LayoutInflater) -> ViewBinding by ViewDownloadDetailActivityBinding::inflate {

    @Inject lateinit var activeProfile: Variable<Profile>
    @Inject lateinit var activeUser: Variable<User>
    /**
     * The swipe callback looks rows up here by adapter position, so the order of this list must
     * match the rows on screen, season headers included.
     */
    @Inject lateinit var dataSet: ObservableList<EpisodeEntity>
    @Inject lateinit var downloadAdapter: DownloadAdapter
    @Inject lateinit var downloadHelper: DownloadHelper
    @Inject lateinit var downloadManager: DownloadManager
    @Inject lateinit var proxy: EpisodeDaoProxy
    /**
     * This stays as the sentinel when setUp gets no bundle, and it is still sent in load events.
     */
    private var seriesId: Long = Long.MIN_VALUE
    private val verticalDivider: Drawable? by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_vertical_empty_divider, theme)
    }
    /**
     * The drag flags are ACTION_STATE_IDLE (no drag), and only swipes toward START are reported;
     * the swiped position indexes straight into dataSet.
     */
    private val callback by lazy {
        SimpleSwipeTouchHelperCallback(
            ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.START
        ) { _, _, position ->
            dataSet[position].let {
                downloadHelper.deleteIfNeeded(it, object : DeleteCompletable {
                    override fun onComplete() {
                        // The list is emptied and reloaded from scratch once the delete completes,
                        // instead of removing the single row.
                        dataSet.clear()
                        checkIfInitialLoadNeeded()
                    }
                })
            }
        }
    }

    override val layoutRes: Int get() {
        return R.layout.view_download_detail_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // A null bundle yields Long.MIN_VALUE, but a bundle without the key yields getLong's
        // default of 0.
        seriesId = state?.getLong("bundle.args.series.id") ?: Long.MIN_VALUE
        with(binding.viewRecycler) {
            setItemViewCacheSize(10)
            adapter = downloadAdapter
            // With no item animator, clearing and refilling dataSet redraws at once without change
            // animations.
            itemAnimator = null
            layoutManager = context.let {
                SafeLinearLayoutManager(it, RecyclerView.VERTICAL, false)
            }
            // The divider is added only if the drawable resolved.
            verticalDivider?.recyclerDivider(this, RecyclerView.VERTICAL)
        }
        // The touch helper is attached after the adapter and layout manager are set on the same
        // recycler.
        ItemTouchHelper(callback).attachToRecyclerView(binding.viewRecycler)
        binding.viewSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.viewSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(this, android.R.color.transparent)
        )
    }

    override fun attach() {
        super.attach()
        // Play requests are checked before opening the player, and download state changes reload
        // the list once the helper finishes.
        disposeBag += BusManager.add {
            when (it) {
                is PlayDownloadedEpisodeEvent -> checkIfContentPlayable(it.episode)
                is DownloadEpisodeEntityEvent -> downloadHelper.updateNewState(it.episode,
                    object : DeleteCompletable {
                        override fun onComplete() {
                            dataSet.clear()
                            checkIfInitialLoadNeeded()
                        }
                    }
                )
            }
        }
        disposeBag += with(binding.viewSwipeRefreshLayout) {
            // The refresh spinner is shown only while the state is an Operation of type 1, the
            // same type render acts on.
            viewModel.state().map {
                it is Operation && it.type == 1
            }.subscribe {
                bindProgress(it)
            }
        }
        disposeBag += bindNavigationBackEvent().subscribe {
            finish()
        }
        disposeBag += with(binding.viewSwipeRefreshLayout) {
            // Rows are cleared before the load event is sent, so the list stays empty until render
            // refills it.
            refreshes().doOnNext {
                clearState()
            }.map {
                LoadDownloadSeriesDetailEvent(seriesId)
            }.subscribe(::accept)
        }
        disposeBag += viewModel.storage().subscribe(::render)
        // The first load is sent only after every subscription above is in place.
        checkIfInitialLoadNeeded()
    }

    /**
     * Only Operation states of type 1 update the screen; Idle and Failure leave it as it is.
     */
    override fun render(model: DownloadModel) {
        when (model.state) {
            is Idle -> Unit
            is Operation -> {
                val operation = model.state as Operation
                if (operation.type == 1) {
                    render(model.data, operation.initialState)
                }
            }
            is Failure -> Unit
        }
    }

    private fun render(data: List<EpisodeEntity>, initialState: Boolean) {
        // Empty data outside the initial load closes the screen, for example after the last
        // episode is deleted. finish() does not return, so the lines below still run.
        data.takeIf {
            it.isEmpty() && !initialState
        }?.run {
            finish()
        }
        // For a KIDS profile, entries whose isKidsProfile is null or false are dropped.
        val episodes: List<EpisodeEntity>? = when (activeProfile.value.profileType) {
            "KIDS" -> data.filter { it.isKidsProfile == true }
            else -> data
        }
        // The toolbar title comes from the first episode left after filtering.
        if (episodes?.isNotEmpty() == true) {
            dataSet.clear()
            addToolbarTitle(episodes.first().contentTitle)
            dataSet.addAll(reCreateListWithSeasonTitle(episodes))
            invalidateEmptyLayout(false)
        } else {
            // An empty initial load keeps the empty layout hidden; only a later empty result shows
            // it.
            invalidateEmptyLayout(!initialState)
        }

    }

    private fun addToolbarTitle(contentTitle: String?) {
        binding.tvTitle.text = contentTitle
    }


    /**
     * groupBy keeps seasons in first-appearance order, so seasonIndex values 1, 1, 2 become header
     * 1, ep, ep, header 2, ep. A null seasonIndex throws at the season!! call.
     */
    private fun reCreateListWithSeasonTitle(data: List<EpisodeEntity>): ArrayList<EpisodeEntity> {
        val newDataList: ArrayList<EpisodeEntity> = ArrayList()
        // Each season's episodes are preceded by a header entry with ids of -1
        data.groupBy { episode ->
            episode.seasonIndex
        }.forEach { (season, episodesBySeason) ->
            val seasonTitle = EpisodeEntity()
            seasonTitle.title = "str_season".toLocalizedFormatted(season!!)
            seasonTitle.episodeId = -1
            seasonTitle.seriesId = -1
            seasonTitle.seasonIndex = season
            newDataList.add(seasonTitle)
            newDataList.addAll(episodesBySeason)
        }
        return newDataList
    }

    /**
     * Internal so the delete and update callbacks can trigger a reload; the request always uses
     * the current seriesId.
     */
    internal fun checkIfInitialLoadNeeded() {
        accept(LoadDownloadSeriesDetailEvent(seriesId))
    }

    private fun invalidateEmptyLayout(showEmptyLayout: Boolean) {
        // Pull-to-refresh is disabled while the empty layout is visible.
        binding.viewSwipeRefreshLayout.isEnabled = !showEmptyLayout
        binding.viewEmptyLayout.visibility = if (showEmptyLayout) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun checkIfContentPlayable(episode: EpisodeEntity) {
        // Only state 3 opens the player. State 7 shows a message picked by errorCode, and any
        // other state shows the not-downloaded message.
        when (episode.state) {
            7 -> {
                // An errorCode other than 1 or 2 under state 7 shows nothing.
                when (episode.errorCode) {
                    1 -> {
                        showInfo(
                            title = toLocalized("str_error_title"),
                            message = toLocalized("str_error_no_enough_space_sub_title")
                        )
                    }
                    2 -> {
                        showInfo(
                            toLocalized("str_suspended_title"),
                            toLocalized("str_suspended_sub_title"),
                            {
                                // Only the callback value 1 acts, and the redirect happens only
                                // when the user's warning action type equals the string below.
                                if (it == 1) {
                                    val userWarningAction = activeUser.value.userWarningAction
                                    val actionType: String = "REDIRECT_GOOGLE_PLAY"
                                    if (TextUtils.equals(
                                            actionType, userWarningAction?.actionType)) {
                                        val intent = Intent(Intent.ACTION_VIEW).apply {
                                            data = Uri.parse("https://play.google.com/store/account")
                                        }
                                        // startActivity throws when no app can handle the intent;
                                        // the stack trace is logged and the screen stays open.
                                        try {
                                            startActivity(intent)
                                        } catch (t: Throwable) {
                                            val sw = StringWriter()
                                            t.printStackTrace(PrintWriter(sw))
                                            Log.e("DownloadDetailActivity", sw.toString())
                                        }
                                    }
                                }
                            },
                            toLocalized("str_no_purchase_title")
                        )
                    }
                }
            }
            3 -> {
                // The player receives the episode converted by fromEpisodeEntity under the key it
                // reads.
                resolveActivity(PlayerActivity::class.java, Bundle().apply {
                    putParcelable("bundle.args.episode", episode.fromEpisodeEntity())
                })
            }
            else -> showInfo(
                title = toLocalized("str_error_title"),
                message = toLocalized("str_error_content_not_downloaded_sub_title")
            )
        }
    }

    private fun clearState() {
        dataSet.clear()
    }

    override fun onBackPressed() {
        // Back goes through the overridden finish, so the exit animation also plays here.
        this@DownloadDetailActivity.finish()
    }

    override fun onDestroy() {
        // The adapter is detached before super.onDestroy so the recycler no longer holds the
        // injected adapter.
        binding.viewRecycler.adapter = null
        super.onDestroy()
    }

    override fun bindNavigationBackEvent(): Observable<Boolean> {
        return binding.viewToolbar.navigationClicks().map {
            true
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish has started closing the activity.
        animation.applyExitAnimation(this)
    }

    companion object {

        init {
            // Runs once when the companion class is initialised and turns on AppCompat's loading
            // of vector drawables from resources, such as the divider used here.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
