/*
 * Drives the tasbih screen under Robolectric: adding a dhikr through its dialog, counting taps
 * past one loop of 33, and editing and deleting a dhikr from a row swiped open. Each test builds a
 * fresh TasbihActivity with open(). It then waits on the main looper with idleUntil for state that
 * the screen reaches later, read from the counter views or from the adapter's dhkirList. The two
 * private extensions feed real clicks or hand-made touch events into the views. Dialogs are found
 * by the tag "TasbihDialogFragment" in the child fragment manager of the activity's first
 * fragment, so that fragment must be the one hosting them.
 */
package com.melremex.vxstream.mobile.mvvm.tasbih.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.assertReads
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import com.melremex.vxstream.mobile.mvvm.itemShowing
import com.melremex.vxstream.mobile.mvvm.shownTexts
import com.melremex.vxstream.mobile.mvvm.tasbih.adapter.DhikrAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Counting with the tasbih, and adding, editing and deleting a dhikr of the list. */
@RunWith(RobolectricTestRunner::class)
class TasbihTest {

    @Before
    fun setUp() {
        crashesFailTheTest()
    }

    /**
     * setup() takes the activity through create, start and resume before get() returns it, so its
     * views and fragments exist when a test looks them up.
     */
    private fun open() = Robolectric.buildActivity(
        TasbihActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TasbihActivity::class.java)
    ).setup().get()

    @Test
    fun aDhikrNeedsANameAndThenJoinsTheList() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.tvAddDhikr).performClick()
        // The click only schedules the dialog's fragment transaction; idling the main looper
        // commits it, so the lookup by tag below can find the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // first() throws if the activity has no fragment, and the cast throws if no fragment has
        // the tag, so a missing dialog fails here rather than later.
        val dialog = activity.supportFragmentManager.fragments.first().childFragmentManager
            .findFragmentByTag("TasbihDialogFragment") as DialogFragment
        val save = dialog.requireView().findViewById<TextView>(R.id.btnPositive)
        // With the name field still empty, Save must be off.
        assertFalse(save.isEnabled)

        dialog.requireView().findViewById<EditText>(R.id.etDhikr).setText("Astaghfirullah")
        // The check runs right after setText with no idle, so Save has to be enabled by the text
        // change itself, not by a later posted update.
        assertTrue(save.isEnabled)
        save.performClick()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvDhikr).adapter as com.melremex.vxstream.mobile.mvvm.tasbih.adapter.DhikrAdapter
        // The wait reads the adapter's data rather than the drawn rows, so the new dhikr counts as
        // soon as the adapter holds it, laid out or not.
        idleUntil("new dhikr listed") { list.dhkirList.any { it.text == "Astaghfirullah" } }
    }

    /** Taps the tasbih until the counter reads [count]: a tap while the last one's animation runs is not counted. */
    private fun TasbihActivity.tapUntil(count: String) {
        // A tap can be dropped, so the helper taps until the text matches rather than a fixed
        // number of times. If a tap ever counted twice and the counter passed [count], the text
        // would never match and the wait would fail with the reading it last saw.
        val tasbih = findViewById<View>(R.id.tasbih_lottie)
        idleUntil("counter at $count, reads ${findViewById<TextView>(R.id.tasbih_counter).text}") {
            tasbih.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the animation runs on frames
            findViewById<TextView>(R.id.tasbih_counter).text == count
        }
    }

    @Test
    fun tapsCountPast33ToALoop() {
        // The animation plays only in a window the system shows: Robolectric marks windows shown on this setting.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // The finally clears the property even when open() throws, so the setting does not carry
        // into other tests run in the same JVM.
        val activity = try {
            open()
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible")
        }
        // Worked values of n % 33 formatted as two digits: n = 1 expects "01/33", n = 32 "32/33",
        // n = 33 wraps to "00/33", and n = 34 goes on from "01/33".
        for (n in 1..34) activity.tapUntil("%02d/33".format(n % 33))
        // After one wrap the loop counter reads the localized loop label followed by " 1".
        assertEquals("pray_tasbih_loop".toLocalized() + " 1", activity.findViewById<TextView>(R.id.loop_counter).text)
    }

    /** Swipes the dhikr row showing [text] to its start with a finger, and taps its [button] where it then shows. */
    private fun TasbihActivity.swipeOpenAndTap(text: String, button: Int) {
        // Events are dispatched to the list, not to the row, so the list's swipe handling sees the
        // whole gesture.
        val list = findViewById<RecyclerView>(R.id.rvDhikr)
        val row = itemShowing(text)
        // Every event of one gesture carries the same down time; only the event time moves on, 16
        // ms per event, through time.
        val down = SystemClock.uptimeMillis()
        var time = down
        fun touch(action: Int, x: Float, y: Float) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            list.dispatchTouchEvent(event)
            // Recycling returns the obtained event to the pool once the list has handled it.
            event.recycle()
            time += 16
        }
        // row.top is measured from the row's parent, so this y is in the list's coordinates as
        // long as the row is a direct child of the list.
        val y = row.top + row.height / 2f
        touch(MotionEvent.ACTION_DOWN, list.width - 1f, y)
        // The ten moves walk from the right edge to the left edge: on a 1000 px list, step 1 is at
        // 900, step 5 at 500 and step 10 at 0.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, list.width * (1 - step / 10f), y)
        touch(MotionEvent.ACTION_UP, 0f, y)
        val overlay = row.findViewById<View>(R.id.viewContentOverlayLayout)
        // One bitmap the size of the decor view is made once and reused as the canvas for every
        // poll's draw.
        val frame = Canvas(Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888))
        idleUntil("row swiped open") {
            // the swipe settles on frames, and the list's swipe helper moves the row as each frame draws
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            window.decorView.draw(frame)
            // The row counts as open when the overlay has slid left by exactly the width of the
            // action layout behind it: with a 300 px action layout, translationX must be -300f.
            overlay.translationX == -row.findViewById<View>(R.id.viewContentActionLayout).width.toFloat()
        }
        val target = row.findViewById<View>(button)
        // Both positions are in window coordinates; subtracting the list's offset turns the
        // target's into the list's coordinates. Example: target at (900, 500), list at (0, 200),
        // target 120 × 80 px: the tap lands at x = 960 and y = 340.
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val listAt = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] - listAt[0] + target.width / 2f
        // A down and an up at the same point, with no move between them, make a tap.
        touch(MotionEvent.ACTION_DOWN, x, at[1] - listAt[1] + target.height / 2f)
        touch(MotionEvent.ACTION_UP, x, at[1] - listAt[1] + target.height / 2f)
    }

    /**
     * The qualifiers fix the screen width, height and density, so the swiped row and its action
     * buttons are laid out at a known size.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aDhikrIsEditedAndDeletedFromItsSwipedRow() {
        val activity = open()
        idleUntil("dhikr list") { "Subhan Allah" in activity.shownTexts() }
        assertReachable(activity.window.decorView)
        val row = activity.itemShowing("Subhan Allah")
        // The !! throws if the overlay's GradientDrawable has no colour state list, and
        // defaultColor is the colour it shows when no state applies.
        val rowColour = (row.findViewById<View>(R.id.viewContentOverlayLayout).background as GradientDrawable).color!!.defaultColor
        // The dhikr's text colour is checked against the row's fill, the colour the text is drawn
        // on.
        assertReads("the dhikr", row.findViewById<TextView>(R.id.tvDhikrText).currentTextColor, rowColour)
        val fragment = activity.supportFragmentManager.fragments.first()
        val list = activity.findViewById<RecyclerView>(R.id.rvDhikr).adapter as DhikrAdapter

        activity.swipeOpenAndTap("Subhan Allah", R.id.imgButtonEdit)
        // Declared outside the wait so that the dialog found on the last poll is still at hand
        // after the wait returns.
        var dialog: DialogFragment? = null
        idleUntil("edit dialog") {
            // The wait ends only once the dialog's view exists, not merely once the fragment has
            // been added, because the next lines read views inside it.
            dialog = fragment.childFragmentManager.findFragmentByTag("TasbihDialogFragment") as DialogFragment?
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<EditText>(R.id.etDhikr).setText("Subhan Allahi wa bihamdihi")
        dialog!!.requireView().findViewById<TextView>(R.id.btnPositive).performClick()
        // Both conditions are needed: the new text must appear and the old one must be gone, so an
        // edit that added a second dhikr would not pass.
        idleUntil("dhikr edited") { list.dhkirList.any { it.text == "Subhan Allahi wa bihamdihi" } && list.dhkirList.none { it.text == "Subhan Allah" } }
        // The edit and delete dialogs share one tag, so the closed edit dialog has to be gone
        // before the delete dialog is looked up.
        idleUntil("edit dialog closed") { fragment.childFragmentManager.findFragmentByTag("TasbihDialogFragment") == null }

        // swipeOpenAndTap finds the row by its shown text, so the edited text has to be drawn
        // before the swipe.
        idleUntil("edited dhikr shown") { "Subhan Allahi wa bihamdihi" in activity.shownTexts() }
        activity.swipeOpenAndTap("Subhan Allahi wa bihamdihi", R.id.imgButtonDelete)
        idleUntil("delete dialog") {
            dialog = fragment.childFragmentManager.findFragmentByTag("TasbihDialogFragment") as DialogFragment?
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<TextView>(R.id.btnPositive).performClick()
        idleUntil("dhikr deleted") { list.dhkirList.none { it.text == "Subhan Allahi wa bihamdihi" } }
    }
}
