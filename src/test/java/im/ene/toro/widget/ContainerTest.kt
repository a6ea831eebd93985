/*
 * Checks that the container plays exactly one player and hands playback over after a scroll. Three
 * rows, each 100 pixels high, sit in a container 150 pixels high. Each holder records play and
 * pause calls in a flag, and it wants to play while visibleAreaOffset returns at least 0.5.
 */
package im.ene.toro.widget

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.media.PlaybackInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContainerTest {

    private class Holder(view: View) : RecyclerView.ViewHolder(view), ToroPlayer {
        var playing = false
        override fun getPlayerView() = itemView
        override fun getCurrentPlaybackInfo() = PlaybackInfo.SCRAP
        override fun initialize(container: Container, playbackInfo: PlaybackInfo) {}
        override fun play() { playing = true }
        override fun pause() { playing = false }
        override fun isPlaying() = playing
        override fun release() {}
        override fun wantsToPlay() = ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.5f
        override fun getPlayerOrder() = bindingAdapterPosition
    }

    @Test
    fun playsTheMostVisiblePlayerAndPausesItWhenScrolledOff() {
        val context = RuntimeEnvironment.getApplication()
        val holders = mutableListOf<Holder>()
        val container = Container(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<Holder>() {
                override fun getItemCount() = 3
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    Holder(View(context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }).also { holders += it }
                override fun onBindViewHolder(holder: Holder, position: Int) {}
            }
            measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(150, MeasureSpec.EXACTLY))
            layout(0, 0, 100, 150)
        }
        val first = holders.first { it.bindingAdapterPosition == 0 }
        // Row 0 fills pixels 0 to 100 and row 1 shows 100 to 150, half its height; only row 0 may
        // be playing.
        assertEquals(listOf(true, false), holders.map { it.playing })

        // After scrolling by 80, row 0 shows 20 of its 100 pixels, row 1 all 100 and row 2 30; the
        // idle scroll state is then reported by hand.
        container.scrollBy(0, 80)
        container.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)

        assertEquals(false, first.playing)
        assertEquals(1, holders.single { it.playing }.bindingAdapterPosition)
    }
}
