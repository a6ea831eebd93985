package com.melremex.vxstream.mobile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

/**
 * Every compiled view binding inflates its layout in the app theme and finds all the views it
 * requires (bind throws "Missing required view with ID" or a ClassCastException otherwise).
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    private val packages = listOf("com.melremex.vxstream.mobile.databinding", "com.melremex.pray.databinding")

    private fun bindingClasses(): List<Class<*>> = packages.flatMap { pkg ->
        val dir = File("target/classes/" + pkg.replace('.', '/'))
        (dir.listFiles() ?: emptyArray()).map { it.name }
            .filter { it.endsWith("Binding.class") && !it.contains('$') }
            .sorted()
            .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // an activity's inflater, so that a <fragment> tag (the mosques map) inflates as it does on its screen
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.create().get()
        val inflater = context.layoutInflater
        val classes = bindingClasses()
        assertTrue("no binding classes found", classes.size > 100)
        val failures = classes.mapNotNull { cls ->
            try {
                val single = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                val binding = if (single != null) single.invoke(null, inflater)
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
                cls.getMethod("getRoot").invoke(binding) ?: error("no root")
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            } catch (e: Throwable) {
                "${cls.simpleName}: $e"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
