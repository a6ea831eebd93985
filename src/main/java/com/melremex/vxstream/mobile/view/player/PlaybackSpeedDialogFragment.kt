/*
 * Shows a dialog listing playback speeds and reports the chosen one to a callback. newInstance
 * stores the starting speed as a float, and setUp reads that float from the bundle it receives and
 * matches it against speedList. attach wires the recycler, bus events, view-model streams and
 * clicks, then requests a load only when the injected dataSet is empty. Loaded data is copied into
 * dataSet with the current speed flagged. Bus selections move the flag, and Done forwards the
 * selection only after a change.
 */
package com.melremex.vxstream.mobile.view.player

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.recycler.SafeLinearLayoutManager
import com.melremex.vxstream.mobile.databinding.ViewPlaybackSpeedDialogFragmentBinding
import com.melremex.vxstream.mobile.extensions.util.clicks
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.PlaybackSpeedModel
import com.melremex.vxstream.mobile.model.event.LoadPlaybackSpeedEvent
import com.melremex.vxstream.mobile.model.event.SelectPlaybackSpeedEvent
import com.melremex.pray.util.bindProgress
import com.melremex.pray.util.recyclerDivider
import com.melremex.vxstream.mobile.view.adapter.player.PlaybackSpeedAdapter
import com.melremex.vxstream.mobile.view.player.callback.PlaybackSpeedChangeCallback
import com.melremex.vxstream.mobile.wm.PlaybackSpeedFragmentViewModel

import javax.inject.Inject

import kotlin.lazy

import org.fs.architecture.mvi.common.BusManager
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.core.AbstractDialogFragment
import org.fs.architecture.mvi.util.ObservableList
import org.fs.architecture.mvi.util.plusAssign

class PlaybackSpeedDialogFragment :
  AbstractDialogFragment<PlaybackSpeedModel, PlaybackSpeedFragmentViewModel, ViewPlaybackSpeedDialogFragmentBinding>(),
  PlaybackSpeedDialogFragmentView,
  (LayoutInflater) -> ViewBinding by ViewPlaybackSpeedDialogFragmentBinding::inflate {

  @Inject
  lateinit var dataSet: ObservableList<PlaybackSpeedState>

  @Inject
  lateinit var playbackSpeedAdapter: PlaybackSpeedAdapter

  var callback: PlaybackSpeedChangeCallback? = null
  /**
   * Set only when a different speed is picked; Done uses it to decide whether to call the
   * callback.
   */
  private var playbackSpeedChanged = false

  private val verticalDivider by lazy {
    ResourcesCompat.getDrawable(
      resources,
      R.drawable.ic_vertical_subtitle_divider,
      context?.theme
    )
  }

  /**
   * Starts at 1x, then is replaced in setUp and by each different selection arriving on the bus.
   */
  private var selected: PlaybackSpeedState = PlaybackSpeedState.SPEED_1X
  /**
   * Sent with the load event, and the only values setUp can match.
   */
  private val speedList = listOf(
    PlaybackSpeedState.SPEED_0_5X,
    PlaybackSpeedState.SPEED_0_75X,
    PlaybackSpeedState.SPEED_1X,
    PlaybackSpeedState.SPEED_1_5X,
    PlaybackSpeedState.SPEED_1_75X,
  )

  init {
    setStyle(STYLE_NO_TITLE, R.style.AppTheme_Transparent)
  }

  companion object {

    private const val BUNDLE_ARGS_SUBTITLE = "bundle.args.subtitle"

    @JvmStatic
    fun newInstance(selected: Float): PlaybackSpeedDialogFragment {
      val fragment = PlaybackSpeedDialogFragment()
      val args = Bundle().apply {
        putFloat(BUNDLE_ARGS_SUBTITLE, selected)
      }
      fragment.arguments = args
      return fragment
    }
  }

  override val layoutRes: Int
    get() = R.layout.view_subtitle_dialog_fragment

  override fun setUp(state: Bundle?) {
    // Float equality is exact, so 1.25f matches no entry and falls back to 1x; a null bundle means
    // 1.0f, and a bundle without the key yields 0.0f, which also falls back to 1x.
    selected = speedList.find { it.speed == (state?.getFloat(BUNDLE_ARGS_SUBTITLE) ?: 1.0f) }
      ?: PlaybackSpeedState.SPEED_1X
  }

  override fun getTheme() = R.style.Theme_App_Dialog_FullScreen

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.viewTextDone.text = "str_done".toLocalized()
    binding.viewTitle.text = "str_video_speed".toLocalized()
  }

  @SuppressLint("CheckResult")
  override fun attach() {
    super.attach()

    binding.viewRecycler.run {
      this@run.setItemViewCacheSize(10)
      layoutManager = SafeLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      adapter = playbackSpeedAdapter

      verticalDivider?.recyclerDivider(this, LinearLayoutManager.VERTICAL)
    }

    disposeBag += BusManager.add {
      when (it) {
        is SelectPlaybackSpeedEvent -> {
          onSelectNewPlaybackSpeed(it.playbackSpeed)
        }
      }
    }

    // Only Operation type 1 shows the refresh progress; every other state hides it.
    disposeBag += viewModel.state()
      .map { it is Operation && it.type == 1 }
      .subscribe(binding.viewSwipeRefreshLayout::bindProgress)

    disposeBag += viewModel.storage()
      .subscribe { render(it) }

    disposeBag += binding.viewToolbar.navigationClicks()
      .subscribe {
        dismiss()
      }

    // Dismisses in both cases, but sends the selection only after a real change.
    disposeBag += binding.viewTextDone.clicks()
      .subscribe {
        if (playbackSpeedChanged) {
          callback?.onPlaybackSpeedChange(selected)
        }

        dismiss()
      }

    // Runs after the storage subscription so the load result is received.
    checkIfInitialLoadNeeded()
  }

  override fun render(model: PlaybackSpeedModel) {
    when (model.state) {
      is Idle -> Unit
      is Failure -> Unit
      is Operation -> {
        when (model.state.type) {
          // Only type 1 operations carry the list to show; other states leave the view unchanged.
          1 -> render(model.data)
          else -> Unit
        }
      }
    }
  }

  /**
   * Appends rather than replaces, and an empty list leaves dataSet untouched. Each item is copied
   * with state true only where its speed equals selected; with selected at 1.5x, only the 1.5x row
   * is flagged.
   */
  private fun render(data: List<PlaybackSpeedState>) {
    if (data.isNotEmpty()) {
      dataSet.addAll(data.map {
        it.copy(state = selected.speed == it.speed)
      })
    }
  }

  private fun checkIfInitialLoadNeeded() {
    // A non-empty dataSet skips the load, so the same list is not appended twice.
    if (dataSet.isEmpty()) {
      accept(LoadPlaybackSpeedEvent(speedList))
    }
  }

  private fun onSelectNewPlaybackSpeed(newSelected: PlaybackSpeedState) {
    // Picking the already selected speed does nothing, leaving playbackSpeedChanged unchanged.
    if (selected.speed != newSelected.speed) {
      // Clears the old flag first so the previous row no longer shows as selected.
      dataSet.firstOrNull { it.state == true }?.run {
        state = false
      }

      dataSet.firstOrNull { it == newSelected }?.run {
        state = true
      }

      selected = newSelected

      // Redraws the whole list because two rows may have changed.
      playbackSpeedAdapter.notifyDataSetChanged()

      playbackSpeedChanged = true
    }
  }

  override fun onDetach() {
    super.onDetach()

    // Runs on every detach, including after Done, before the reference is dropped.
    callback?.onBackButtonClicked()
    callback = null
  }
}
