/*
 * Drives the favourites screen of FragmentHolderActivity in Robolectric against the stub backend.
 * The tests add a shortcut from a section, delete one, move one through the list's drag callback,
 * and try to delete the last one. Each test opens the screen through openFavourites, which records
 * its controller so tearDown can take it down. rows scrolls the outer list back to the top before
 * reading the draggable list, and favourites turns those rows into their shown names. Waits go
 * through awaitFavourites, whose failure message carries both the expected and the shown names.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melremex.vxstream.common.model.viewEntity.FavouriteItemType
import com.melremex.vxstream.common.repo.PreferenceRepositoryImp
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.StubBackend
import com.melremex.vxstream.mobile.assertReachable
import com.melremex.vxstream.mobile.deviceOnline
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.dialog.MyFavouritesDialogFragment
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderActivity
import com.melremex.vxstream.mobile.mvvm.fragmentHolder.FragmentHolderType
import com.melremex.vxstream.mobile.mvvm.itemShowing
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The favourite shortcuts (FragmentHolderActivity MY_FAVOURITES), from the stub's client apps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class MyFavouritesTest {

    /**
     * Runs before each test and before any screen is opened; the server value is read and dropped,
     * so only the reading itself matters here.
     */
    @Before
    fun setUp() {
        StubBackend.server
        deviceOnline()
    }

    /**
     * Every controller that openFavourites builds, in opening order; the first test opens two, and
     * tearDown pauses, stops and destroys each one so none stays resumed into the next test.
     */
    private val opened = mutableListOf<ActivityController<FragmentHolderActivity>>()

    /** Its navigator takes events from the app-wide navigation channel while it is resumed. */
    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
    }

    /** Started as the dashboard's "see all" starts it. */
    private fun openFavourites(): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentHolderActivity::class.java)
            .putExtra("bundle.args.fragment.type", FragmentHolderType.MY_FAVOURITES)
        // setup() takes the activity through create, start and resume, and the controller joins
        // opened before the activity is returned.
        return Robolectric.buildActivity(FragmentHolderActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /** Scrolls the screen's list to its section at [position]: the favourites fill the screen. */
    private fun scrollTo(activity: FragmentActivity, position: Int) {
        activity.findViewById<RecyclerView>(R.id.rvMyFavourites).scrollToPosition(position)
        // Runs the main looper's queued work so the scroll's layout is done before the caller
        // looks up views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The rows of the draggable favourites list, in the order shown. */
    private fun rows(activity: FragmentActivity): List<View> {
        // Position 0 first, because the draggable list sits at the top of the outer list and the
        // favourites fill the screen, so it may not be laid out while scrolled away.
        scrollTo(activity, 0)
        // With no draggable list in the hierarchy this gives no rows instead of throwing, so a
        // wait can keep polling.
        val list = activity.findViewById<RecyclerView>(R.id.rvMyFavouritesDrag) ?: return emptyList()
        // Child order need not match adapter order after a move, so children are sorted by adapter
        // position; children at positions 1 and 0 come back as 0, 1.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
    }

    private fun favourites(activity: FragmentActivity) = rows(activity).map { it.findViewById<TextView>(R.id.tvItemName).text.toString() }

    private fun awaitFavourites(activity: FragmentActivity, expected: List<String>) =
        idleUntil("favourites $expected, shown ${favourites(activity)}") { favourites(activity) == expected }

    @Test
    fun addsRemovesAndReordersShortcutsAndKeepsTheOrder() {
        val activity = openFavourites()
        // The stub's starting favourites, in this order.
        awaitFavourites(activity, listOf("Quran", "Prayer times"))
        assertReachable(activity.window.decorView)

        scrollTo(activity, 2) // the Pray section's features
        // The Tasbih tile's add icon; the expected order shows the new favourite going to the
        // front of the list.
        activity.itemShowing("Tasbih").findViewById<View>(R.id.ivAddedToFavourites).performClick()
        awaitFavourites(activity, listOf("Tasbih", "Quran", "Prayer times"))

        // Row 1 is Quran at this point, so the list drops to Tasbih, Prayer times.
        rows(activity)[1].findViewById<View>(R.id.ivItemDelete).performClick()
        awaitFavourites(activity, listOf("Tasbih", "Prayer times"))

        // the drag's move, as ItemTouchHelper reports it to the list's callback
        val list = activity.findViewById<RecyclerView>(R.id.rvMyFavouritesDrag)
        // Attaching an ItemTouchHelper adds it as an item decoration, so the list's one helper is
        // found there; single() fails if there are none or several.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The helper has no public getter for its callback, so it is read from the private
        // mCallback field by reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Moves adapter position 0 onto 1 as a drag would, without touch events; Tasbih, Prayer
        // times becomes Prayer times, Tasbih.
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        awaitFavourites(activity, listOf("Prayer times", "Tasbih"))

        // The stored favourites, read through the app's preference repository over the default
        // shared preferences.
        val prefs = PreferenceRepositoryImp.shared(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
        // The stored order is checked apart from the screen: the section whose type is
        // MY_FAVOURITES_ITEM must hold the titles in the new order.
        idleUntil("the new order was not stored") {
            prefs.clientAppsViewEntity.sectionList.single { it.favouritesItemType == FavouriteItemType.MY_FAVOURITES_ITEM.name }
                .favouriteItems.map { it.title } == listOf("Prayer times", "Tasbih")
        }
        // A fresh screen must show the stored order too; its controller is added to opened and
        // torn down with the first.
        awaitFavourites(openFavourites(), listOf("Prayer times", "Tasbih"))
    }

    @Test
    fun theLastShortcutIsNotRemoved() {
        val activity = openFavourites()
        awaitFavourites(activity, listOf("Quran", "Prayer times"))
        // Removing Quran leaves one favourite.
        rows(activity)[0].findViewById<View>(R.id.ivItemDelete).performClick()
        awaitFavourites(activity, listOf("Prayer times"))

        // Deleting the only one left must bring up a MyFavouritesDialogFragment among the child
        // fragments of the activity's fragments.
        rows(activity)[0].findViewById<View>(R.id.ivItemDelete).performClick()
        idleUntil("no warning was shown") {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is MyFavouritesDialogFragment }
        }
        // Read once, after the dialog is found: the last name is still shown.
        assertEquals(listOf("Prayer times"), favourites(activity))
    }
}
