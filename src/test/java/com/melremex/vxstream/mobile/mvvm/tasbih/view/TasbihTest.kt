package com.melremex.vxstream.mobile.mvvm.tasbih.view

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.idleUntil
import com.melremex.vxstream.mobile.mvvm.crashesFailTheTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J89: adding a dhikr of one's own to the tasbih list. */
@RunWith(RobolectricTestRunner::class)
class TasbihTest {

    @Before
    fun setUp() {
        crashesFailTheTest()
    }

    private fun open() = Robolectric.buildActivity(
        TasbihActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TasbihActivity::class.java)
    ).setup().get()

    @Test
    fun aDhikrNeedsANameAndThenJoinsTheList() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.tvAddDhikr).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.first().childFragmentManager
            .findFragmentByTag("TasbihDialogFragment") as DialogFragment
        val save = dialog.requireView().findViewById<TextView>(R.id.btnPositive)
        assertFalse(save.isEnabled)

        dialog.requireView().findViewById<EditText>(R.id.etDhikr).setText("Astaghfirullah")
        assertTrue(save.isEnabled)
        save.performClick()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvDhikr).adapter as com.melremex.vxstream.mobile.mvvm.tasbih.adapter.DhikrAdapter
        idleUntil("new dhikr listed") { list.dhkirList.any { it.text == "Astaghfirullah" } }
    }
}
