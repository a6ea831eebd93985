package com.melremex.vxstream.mobile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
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
