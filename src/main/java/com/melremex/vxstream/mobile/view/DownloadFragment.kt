/*
 * Shows the user's downloaded episodes as one row per series in a swipe-refreshable list, and
 * routes taps on those rows to playback, error dialogs or a series detail screen. After views are
 * set up, attach subscribes to bus events, view-model state and storage, swipe refreshes and the
 * discover button, then clears the list and sends a load request. The view model answers through
 * storage with a DownloadModel, and render groups its episodes by series id and appends the groups
 * to the injected dataSet. Every path that loads clears dataSet first, because render only
 * appends. Swiping a row toward the start edge hands that row to a delete action.
 */
package com.melremex.vxstream.mobile.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.db.proxy.EpisodeDaoProxy
import com.melremex.vxstream.mobile.common.download.DeleteCompletable
import com.melremex.vxstream.mobile.common.download.DownloadHelper
import com.melremex.vxstream.mobile.common.file.FileManager
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.common.recycler.SimpleSwipeTouchHelperCallback
import com.melremex.vxstream.mobile.databinding.ViewDownloadFragmentBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v4.util.refreshes
import com.melremex.vxstream.mobile.model.DownloadModel
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.entity.DownloadEntity
import com.melremex.vxstream.mobile.model.event.DownloadEpisodeEntityEvent
import com.melremex.vxstream.mobile.model.event.DownloadedSeriesDetailEvent
import com.melremex.vxstream.mobile.model.event.LoadDownloadEvent
import com.melremex.vxstream.mobile.model.event.PlayDownloadedEpisodeEvent
import com.melremex.pray.util.bindProgress
import com.melremex.vxstream.mobile.util.fromEpisodeEntity
import com.melremex.vxstream.mobile.util.recyclerDivider
import com.melremex.pray.util.resolveActivity
import com.melremex.vxstream.mobile.util.showInfo
import com.melremex.vxstream.mobile.view.adapter.download.DownloadFolderAdapter
import com.melremex.vxstream.mobile.view.downloadDetail.DownloadDetailActivity
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.wm.DownloadFragmentViewModel
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import javax.inject.Inject
import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

/**
 * The binding's inflate function is delegated through the function-type supertype, so the fragment
 * itself serves as its binding factory.
 */
@Suppress("UNCHECKED_CAST")
class DownloadFragment : AbstractFragment<DownloadModel, DownloadFragmentViewModel, ViewDownloadFragmentBinding>(),
    DownloadFragmentView, (LayoutInflater) -> ViewBinding by ViewDownloadFragmentBinding::inflate {

    companion object {
        @JvmStatic
        fun newInstance(): DownloadFragment {
            return DownloadFragment()
        }
    }

    @Inject
    lateinit var activeProfile: Variable<Profile>

    @Inject
    lateinit var activeUser: Variable<User>

    /**
     * Grouped rows are appended here by render; each load or refresh clears it first.
     */
    @Inject
    lateinit var dataSet: ObservableList<DownloadEntity>

    @Inject
    lateinit var downloadAdapter: DownloadFolderAdapter

    @Inject
    lateinit var downloadHelper: DownloadHelper

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var proxy: EpisodeDaoProxy

    private val callback: SimpleSwipeTouchHelperCallback by lazy {
        // No drag directions. A swipe toward the start edge deletes the row's downloads.
        SimpleSwipeTouchHelperCallback(0, ItemTouchHelper.START, DownloadFragmentDeleteAction(this))
    }

    private val verticalDivider by lazy {
        // The drawable may be null, so setUp draws the divider only when it resolved.
        ResourcesCompat.getDrawable(resources,
            R.drawable.ic_vertical_empty_divider,
            context?.theme)
    }

    private val secretKey: ByteArray by lazy {
        "SECRET_KEY_PLACEHOLDER".toByteArray()
    }

    override val layoutRes get() = R.layout.view_download_fragment

    override fun setUp(state: Bundle?) {
        with(binding) {
            // Up to 10 off-screen row views are kept before they go back to the shared pool.
            viewRecycler.setItemViewCacheSize(10)
            viewRecycler.adapter = downloadAdapter
            // With no item animator, row changes are applied instantly rather than animated.
            viewRecycler.itemAnimator = null
            viewRecycler.layoutManager = SafeLinearLayoutManager(viewRecycler.context,
                RecyclerView.VERTICAL,
                false)
            verticalDivider?.let { recyclerDivider(it, viewRecycler, RecyclerView.VERTICAL) }

            // The touch helper attaches the swipe-to-delete callback to this recycler.
            ItemTouchHelper(callback).attachToRecyclerView(viewRecycler)

            viewSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)
            // A transparent progress background is set only while a context is attached.
            context?.apply {
                viewSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                    ContextCompat.getColor(this, android.R.color.transparent))
            }

            viewToolbar.setOnClickListener {
                activity?.onBackPressed()
            }

            viewErrorTitle.text = toLocalized("str_no_download_result_title")
            viewWelcomeDownloadTitle.text = toLocalized("str_welcome_download_title")
            viewWelcomeDownloadSubTitle.text = toLocalized("str_welcome_download_sub_title")
            viewTextdTitle.text = toLocalized("str_downloads")
            viewButtonDiscover.text = toLocalized("str_discover")
        }
    }

    override fun attach() {
        super.attach()
        // Bus events are matched by type; any other event is ignored.
        disposeBag += BusManager.add {
            when (it) {
                is PlayDownloadedEpisodeEvent -> {
                    checkIfContentPlayable(it.episode)
                }
                is DownloadEpisodeEntityEvent -> {
                    // The block passed here clears and reloads the whole list through
                    // checkIfInitialLoadNeeded.
                    downloadHelper.updateNewState(it.episode, DeleteCompletable { checkIfInitialLoadNeeded() })
                }
                is DownloadedSeriesDetailEvent -> {
                    navigateToDownloadSeriesDetail(it.seriesId)
                }
            }
        }

        // The refresh spinner shows while the view model is in an Operation state and hides for
        // any other state.
        disposeBag += viewModel.state()
            .map { it is Operation }
            .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

        disposeBag += binding.viewSwipeRefreshLayout.refreshes()
            .doOnNext { clearState() }
            .map { LoadDownloadEvent() }
            .subscribe(::accept)

        disposeBag += viewModel.storage()
            .subscribe(::render)

        disposeBag += binding.viewButtonDiscover.clicks()
            .subscribe {
                activity?.onBackPressed()
            }

        // Runs last, so the storage subscription above exists before the first load request goes
        // out.
        checkIfInitialLoadNeeded()
    }

    override fun render(model: DownloadModel) {
        when (val state = model.state) {
            is Operation -> {
                // Only operations of type 1 carry a list to draw; Idle, Failure and other
                // operation types leave the screen as it is.
                if (state.type == 1) {
                    val list = model.data
                    render(list, state.initialState)
                }
            }
            is Idle, is Failure -> {
                /* no-op */
            }
        }
    }

    private fun render(data: List<EpisodeEntity>, initialState: Boolean) {
        if (data.isNotEmpty()) {
            // The map keeps the order in which each series id first appears. For example, episodes
            // with series ids 5, 9, 5 give two rows: series 5 with two episodes, then series 9
            // with one.
            val seriesMap: MutableMap<Long, MutableList<EpisodeEntity>> = mutableMapOf()
            data.forEach { episode ->
                val serie = seriesMap.getOrPut(episode.seriesId) { mutableListOf() }
                serie += episode
            }
            val list = mutableListOf<DownloadEntity>()
            seriesMap.forEach { (seriesId, episodes) ->
                val videoType: String = episodes.first().videoType
                val listOfEpisodes: ArrayList<EpisodeEntity> = ArrayList()
                listOfEpisodes += episodes
                list += DownloadEntity(videoType, listOfEpisodes)
            }
            dataSet.addAll(list)
            invalidateEmptyLayout(false)
        } else {
            // An empty result shows the empty layout only when it is not the initial state; in the
            // initial state the empty layout stays hidden.
            invalidateEmptyLayout(!initialState)
        }
    }

    /**
     * Unconditionally clears the rows and sends a new load request; it is called on attach and
     * from the block passed with a download state update.
     */
    internal fun checkIfInitialLoadNeeded() {
        dataSet.clear()
        accept(LoadDownloadEvent())
    }

    /**
     * While the empty layout is shown, pull-to-refresh is disabled; hiding it turns refresh back
     * on.
     */
    private fun invalidateEmptyLayout(showEmptyLayout: Boolean) {
        binding.viewSwipeRefreshLayout.isEnabled = !showEmptyLayout
        binding.viewEmptyLayout.visibility = if (showEmptyLayout) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The episode's state picks the action: 3 opens the player, 7 shows a dialog chosen by its
     * error code, and every other state shows the not-downloaded message.
     */
    private fun checkIfContentPlayable(episode: EpisodeEntity) {
        when (episode.state) {
            3 -> {
                val intent = Bundle().apply {
                    // The player receives a converted copy of the episode under this key, not the
                    // database entity itself.
                    putParcelable("bundle.args.episode", fromEpisodeEntity(episode))
                }
                resolveActivity(PlayerActivity::class.java, intent)
            }
            7 -> {
                when (episode.errorCode) {
                    1 -> {
                        showInfo(
                            title = toLocalized("str_error_title"),
                            message = toLocalized("str_error_no_enough_space_sub_title")
                        )
                    }
                    2 -> {
                        showInfo(
                            title = toLocalized("str_suspended_title"),
                            message = toLocalized("str_suspended_sub_title"),
                            callback = { which ->
                                when (which) {
                                    1 -> {
                                        // TextUtils.equals returns false when the user has no
                                        // warning action or no action type, so the button then
                                        // does nothing.
                                        if (TextUtils.equals("REDIRECT_GOOGLE_PLAY",
                                                activeUser.value.userWarningAction?.actionType)) {
                                            val intent = Intent(Intent.ACTION_VIEW)
                                            intent.data = Uri.parse("https://play.google.com/store/account")
                                            // If no app can handle the view intent, the failure is
                                            // caught and its stack trace is logged instead of
                                            // crashing the fragment.
                                            try {
                                                startActivity(intent)
                                            } catch (error: Throwable) {
                                                val sw = StringWriter()
                                                error.printStackTrace(PrintWriter(sw))
                                                Log.e("DownloadFragment", sw.toString())
                                            }
                                        }
                                    }
                                }
                            },
                            pTitleRes = toLocalized("str_no_purchase_title")
                        )
                    }
                    else -> {
                        /* no-op */
                    }
                }
            }
            else -> {
                showInfo(
                    title = toLocalized("str_error_title"),
                    message = toLocalized("str_error_content_not_downloaded_sub_title")
                )
            }
        }
    }

    private fun navigateToDownloadSeriesDetail(seriesId: Long) {
        // The detail screen reads the series id from this bundle key.
        val intent = Bundle().apply {
            putLong("bundle.args.series.id", seriesId)
        }
        resolveActivity(DownloadDetailActivity::class.java, intent)
    }

    private fun clearState() {
        dataSet.clear()
    }

    override fun onDestroyView() {
        // Clearing the adapter before the view is destroyed makes RecyclerView unregister from the
        // injected adapter, so the adapter does not keep the old view hierarchy reachable.
        binding.viewRecycler.adapter = null
        super.onDestroyView()
    }

}
