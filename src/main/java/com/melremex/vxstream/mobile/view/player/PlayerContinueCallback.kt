/*
 * Turns player lifecycle callbacks into continue-watching events on the activity. Each callback
 * reads progress and duration from the activity and asks the activity's continueEvent builder for
 * a payload tagged with a state string. A ContinueWatchingEvent is dispatched only when that
 * payload differs from ContinuePayload.EMPTY. For offline episodes, playing, paused and seeked
 * also dispatch a ContinueWatchingOfflineEvent regardless of the payload result, but completed
 * does not. The callback keeps no state of its own and reads the activity's episode, binding and
 * builder on every call.
 */
package com.melremex.vxstream.mobile.view.player

import com.melremex.vxstream.common.analytics.AnalyticsParams
import com.melremex.vxstream.common.model.entity.ContinuePayload
import com.melremex.vxstream.mobile.common.cw.ContinueEventCallback
import com.melremex.vxstream.mobile.model.event.ContinueWatchingEvent
import com.melremex.vxstream.mobile.model.event.ContinueWatchingOfflineEvent

class PlayerContinueCallback(private val activity: PlayerActivity) : ContinueEventCallback {

  /**
   * Sets the play/pause button to its playing state first, then reports progress with the
   * "playing" tag.
   */
  override fun playing() {
    activity.binding.viewPlayerController.updatePlayOrPauseButton(true)
    val progress: Long = activity.playerProgress()
    val duration: Long = activity.playerDuration()
    val continuePayload: ContinuePayload =
      activity.continueEvent.build(activity.episode, progress, duration, "playing")
    // A payload equal to EMPTY is skipped, so only a non-empty payload reaches accept.
    if (continuePayload != ContinuePayload.EMPTY) {
      val continueEvent = ContinueWatchingEvent(continuePayload)
      activity.accept(continueEvent)
    }
    if (activity.episode.isOffline) {
      val continueEvent = ContinueWatchingOfflineEvent(activity.episode, progress, duration)
      activity.accept(continueEvent)
    }
  }

  override fun paused() {
    activity.binding.viewPlayerController.updatePlayOrPauseButton(false)
    val progress: Long = activity.playerProgress()
    val duration: Long = activity.playerDuration()
    val continuePayload: ContinuePayload =
      activity.continueEvent.build(activity.episode, progress, duration, "paused")
    if (continuePayload != ContinuePayload.EMPTY) {
      val continueEvent = ContinueWatchingEvent(continuePayload)
      activity.accept(continueEvent)
    }
    // Only paused sends a state analytics event, after the online event and before the offline
    // one.
    activity.sendAnalyticsEventForStates(AnalyticsParams.ANALYTICS_VALUE_PAUSE)
    if (activity.episode.isOffline) {
      val continueEvent = ContinueWatchingOfflineEvent(activity.episode, progress, duration)
      activity.accept(continueEvent)
    }
  }

  /**
   * Completion leaves the button untouched and sends no offline event, only the tagged payload.
   */
  override fun completed() {
    val progress: Long = activity.playerProgress()
    val duration: Long = activity.playerDuration()
    val continuePayload: ContinuePayload =
      activity.continueEvent.build(activity.episode, progress, duration, "playback_finished")
    if (continuePayload != ContinuePayload.EMPTY) {
      val continueEvent = ContinueWatchingEvent(continuePayload)
      activity.accept(continueEvent)
    }
  }

  override fun seeked() {
    val progress: Long = activity.playerProgress()
    val duration: Long = activity.playerDuration()
    val continuePayload: ContinuePayload =
      activity.continueEvent.build(activity.episode, progress, duration, "seeked")
    if (continuePayload != ContinuePayload.EMPTY) {
      val continueEvent = ContinueWatchingEvent(continuePayload)
      activity.accept(continueEvent)
    }
    if (activity.episode.isOffline) {
      val continueEvent = ContinueWatchingOfflineEvent(activity.episode, progress, duration)
      activity.accept(continueEvent)
    }
  }
}
