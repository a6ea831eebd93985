package com.melremex.vxstream.mobile

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.melremex.vxstream.common.di.module.NetworkModule
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** The stub backend, started once for the test JVM; the app is pointed at it by its setting. */
object StubBackend {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty(NetworkModule.BASE_URL_SETTING, it.baseUrl()) }
    }
}

/** Runs the main looper (network calls answer on other threads) until [condition] holds. */
fun idleUntil(message: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out: $message")
}

/** The device is online on Wi-Fi: Robolectric's active network declares no capability, which the app reads as offline. */
fun deviceOnline() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** The next activity the app starts, waiting for it as [idleUntil] does. */
fun awaitStartedActivity(timeoutMs: Long = 15_000): Intent {
    var started: Intent? = null
    idleUntil("no activity was started", timeoutMs) {
        started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        started != null
    }
    return started!!
}

/**
 * Set up by surefire before any test: an exception on a background thread (the Firebase SDKs' own threads fail under
 * Robolectric) is printed, instead of reaching Crashlytics' handler with no default handler behind it, which ends the JVM.
 */
class UncaughtExceptionsListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in $thread: $e") }
    }
}

/** The opaque colour drawn behind [view]: the nearest card, coloured background or window background of it and its parents. */
fun colourBehind(view: View): Int {
    var v: View? = view
    while (v != null) {
        val bg = v.background
        val colour = when {
            v is CardView -> v.cardBackgroundColor.defaultColor
            bg is ColorDrawable -> bg.color
            bg is MaterialShapeDrawable -> bg.fillColor?.defaultColor
            else -> null
        }
        if (colour != null && Color.alpha(colour) == 255) return colour
        v = v.parent as? View
    }
    throw AssertionError("nothing is drawn behind $view")
}

/** [colour] reads as text (4.5:1) on the opaque [behind]. */
fun assertReads(what: String, colour: Int, behind: Int) {
    val contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(colour, behind), behind)
    assertTrue("$what: %08X on %08X is %.2f:1".format(colour, behind, contrast), contrast >= 4.5)
}

/** A shown text reads on what is drawn behind it. */
fun assertTextReads(text: TextView) = assertReads("'${text.text}'", text.currentTextColor, colourBehind(text))

/** A tab strip's selected and unselected texts differ, and each reads on the strip. */
fun assertTabTextsRead(tabs: TabLayout) {
    val selected = tabs.tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0)
    val unselected = tabs.tabTextColors!!.defaultColor
    assertNotEquals("selected and unselected tab texts", selected, unselected)
    assertReads("selected tab text", selected, colourBehind(tabs))
    assertReads("unselected tab text", unselected, colourBehind(tabs))
}

/** A device starts only a declared screen (Robolectric records any start): the intent an entry starts must resolve. */
fun assertDeclared(intent: Intent) =
    assertNotNull("no declared screen takes ${intent.component}", RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))

/**
 * What a finger can reach on the window [root]: each shown control (a clickable view with a click listener, an EditText,
 * a switch or check box, a seek bar) has a size and, if it is an image, a picture or background (an ImageButton's frame from the theme
 * is no picture: with no src it is a blank button), and a tap at its centre ends on it
 * (or on a view inside it), and a touch put down there and cancelled throws nothing, nor one at the window's centre; a control
 * whose centre lies outside the window, or outside something it scrolls in, is passed over only there (below the fold). No two
 * shown texts lie over each other (sharing half the smaller one's area).
 */
fun assertReachable(root: View) {
    fun label(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("${v.id}") else v.javaClass.simpleName
    fun rect(v: View) = IntArray(2).let { v.getLocationInWindow(it); android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
    fun shown(v: View): List<View> = if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
    fun within(inner: View, outer: View) = generateSequence(inner) { it.parent as? View }.any { it === outer }
    // the view a touch at (x, y) ends on, as ViewGroup hands it on: the topmost child (by Z, then drawing order) first, then the group
    fun tapped(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE || v.width == 0 || v.height == 0 || !rect(v).contains(x, y)) return null
        if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) }.sortedBy { it.z }.asReversed().forEach { child -> tapped(child, x, y)?.let { return it } }
        return v.takeIf { it.isClickable || it.isLongClickable || it is androidx.appcompat.widget.Toolbar || it is android.webkit.WebView || (it is android.widget.AbsSeekBar && it.isEnabled) }
    }
    // what v lies in that a finger scrolls, so what lies below the window or below their edge is scrolled to
    fun scrollers(v: View) = generateSequence(v.parent as? View) { it.parent as? View }.filter {
        it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView || it is androidx.recyclerview.widget.RecyclerView ||
            it is android.widget.AbsListView || it is android.widget.HorizontalScrollView || it is androidx.viewpager.widget.ViewPager
    }
    // a touch put down at (x, y) and cancelled, so nothing is clicked, as the window hands it on: what it throws
    fun touch(x: Int, y: Int): Throwable? =
        runCatching { touchThrough(root, x.toFloat(), y.toFloat(), android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_CANCEL) }.exceptionOrNull()
    val window = rect(root)
    val views = shown(root)
    val faults = mutableListOf<String>()
    for (v in views.filter { (it.hasOnClickListeners() && it.isClickable) || it is android.widget.EditText || it is android.widget.CompoundButton || it is android.widget.AbsSeekBar }) {
        if (v.width == 0 || v.height == 0) { faults += "${label(v)} has no size (${v.width}x${v.height})"; continue }
        if (v is android.widget.ImageView && v.drawable == null && (v.background == null || v is android.widget.ImageButton)) faults += "${label(v)} shows no picture"
        val r = rect(v)
        if (!window.contains(r.centerX(), r.centerY())) { if (scrollers(v).none()) faults += "${label(v)} lies off the screen"; continue }
        if (scrollers(v).any { !rect(it).contains(r.centerX(), r.centerY()) }) continue
        touch(r.centerX(), r.centerY())?.let { faults += "a touch at ${label(v)}'s centre throws $it" }
        val hit = tapped(root, r.centerX(), r.centerY())
        if (hit == null) faults += "a tap at ${label(v)}'s centre reaches nothing (it lies outside its parent)"
        else if (!within(hit, v) && !within(v, hit)) faults += "a tap at ${label(v)}'s centre reaches ${label(hit)}"
    }
    touch(window.centerX(), window.centerY())?.let { faults += "a touch at the window's centre throws $it" }
    // the part of v that shows: a list's row that reaches past the list's edge is cut there
    fun seen(v: View) = scrollers(v).fold(rect(v)) { r, s -> r.apply { if (!intersect(rect(s))) setEmpty() } }
    val texts = views.filter { it is TextView && !it.text.isNullOrBlank() && it.width > 0 && it.height > 0 }
    for ((i, a) in texts.withIndex()) for (b in texts.drop(i + 1)) {
        if (within(a, b) || within(b, a)) continue
        val ra = seen(a); val rb = seen(b); val shared = android.graphics.Rect()
        if (shared.setIntersect(ra, rb) && 2L * shared.width() * shared.height() >= minOf(ra.width() * ra.height(), rb.width() * rb.height()))
            faults += "'${(a as TextView).text}' (${label(a)}) lies over '${(b as TextView).text}' (${label(b)})"
    }
    assertTrue("what a finger can't reach:\n" + faults.joinToString("\n"), faults.isEmpty())
}

/** A finger's [actions] at (x, y), 20 ms apart, put through the window [root] as the window hands them on. */
fun touchThrough(root: View, x: Float, y: Float, vararg actions: Int) {
    val t = android.os.SystemClock.uptimeMillis()
    for ((i, action) in actions.withIndex()) android.view.MotionEvent.obtain(t, t + 20L * i, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
}

/** A finger's tap at [view]'s centre, put through its window [root], and what the tap posts run. */
fun tap(root: View, view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    touchThrough(root, at[0] + view.width / 2f, at[1] + view.height / 2f, android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A finger's pull down from the top of [list], put through its window [root] a frame apart; then frames are drawn at their
 * time until [done] holds, as the spinner tells of the pull when its animation ends as a frame draws (Robolectric leaves
 * the drawing time at 0, and the animation stands still).
 */
fun pullDown(root: View, list: View, message: String, done: () -> Boolean) {
    val top = IntArray(2).also { list.getLocationInWindow(it) }
    val down = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, step: Int) {
        android.view.MotionEvent.obtain(down, down + 16L * step, action, top[0] + list.width / 2f, top[1] + 10f + 30f * step, 0)
            .also { root.dispatchTouchEvent(it) }.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) // a frame between a finger's events
    }
    org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true)
    try {
        touch(android.view.MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, step)
        touch(android.view.MotionEvent.ACTION_UP, 10)
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        idleUntil(message) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField<Any>(root, "mAttachInfo"), "mDrawingTime",
                android.os.SystemClock.uptimeMillis())
            root.draw(frame)
            done()
        }
    } finally {
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false)
    }
}

/** How many of [list]'s laid-out items lie wholly within its width. */
fun itemsWhollyAcross(list: RecyclerView): Int =
    (0 until list.childCount).map(list::getChildAt).count { it.left >= 0 && it.right <= list.width }
