/*
 * Collects top-level Kotlin extension helpers for the app's screens: Rx threading shortcuts,
 * binders that show or hide progress widgets, navigation wrappers for the MVI activity and
 * fragment base classes, snackbar display, density and time conversions, and small string and list
 * utilities. Each navigation helper builds an explicit Intent for the given class, copies an
 * optional Bundle into its extras, adds task flags where the variant needs them, and then starts
 * the activity or passes the Intent to a result launcher. The snackbar helpers attach to the
 * activity's content view or to the fragment's root view.
 */
package com.melremex.pray.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.GsonBuilder
import com.melremex.pray.widget.ProgressButton
import com.melremex.pray.widget.snackbar.ErrorSnackbar
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.net.factory.gson.GsonDateDeserializer
import com.melremex.vxstream.common.net.factory.gson.GsonDateSerializer
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.common.util.EMPTY
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.fs.architecture.mvi.common.Model
import org.fs.architecture.mvi.common.ViewModel
import org.fs.architecture.mvi.core.AbstractActivity
import org.fs.architecture.mvi.core.AbstractFragment

fun <T> T.log(message: String) {
    // Logging is disabled.
}

/**
 * Because T is reified, this gives the static type at the call site, not the runtime class;
 * calling it on a value typed as Any returns "Object" whatever the object really is.
 */
inline fun <reified T> T.getClassTag(): String {
    return T::class.java.simpleName
}

fun <T> T.isLogEnabled() = false

fun <T> T.log(logLevel: Int, message: String) {
    // Logging is disabled.
}

fun <T> T.log(error: Throwable) {
    val sw = StringWriter()
    error.printStackTrace(PrintWriter(sw))
    val exceptionAsString = sw.toString()
}

/**
 * Upstream work is subscribed on the io scheduler and results are delivered on the Android main
 * thread, so subscribers may touch views directly; the same pairing is used for the Completable
 * and Observable versions below.
 */
fun <T> Flowable<T>.async(): Flowable<T> = this.subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun Completable.async(): Completable = this.subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.async(): Observable<T> = this.subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun SwipeRefreshLayout.bindProgress(showProgress: Boolean) {
    // The flag is written only when it differs from the requested state, so repeated binds with
    // the same value leave the widget untouched.
    if (isRefreshing && !showProgress)
        isRefreshing = false

    else if (!isRefreshing && showProgress)
        isRefreshing = true
}

val String.Companion.SPACE: String get() = " "

val String.Companion.DASH: String get() = "_"

fun ProgressButton.bindProgress(showProgress: Boolean) {
    // 2 = progress state, 1 = normal state
    this.setState(
            if (showProgress) 2 else 1
    )
}

fun ProgressBar.bindProgresss(showProgress: Boolean) {
    // Indeterminate mode is switched on only while the bar is visible and switched off again when
    // it is hidden.
    visibility = if (showProgress) View.VISIBLE else View.GONE
    isIndeterminate = showProgress
}

val Long.Companion.ZERO: Long get() = 0L

/**
 * Splits milliseconds into hours (modulo 24), minutes and seconds; 3_725_000 gives "01:02:05",
 * 125_000 has zero hours and gives the short form "02:05", and 90_000_000 (25 hours) wraps to
 * "01:00:00".
 */
fun Long.toRemainingTime(): String {
    synchronized(lack) {
        val hour = (this / (1000 * 60 * 60) % 24)
        val minutes = (this / (1000 * 60) % 60)
        val seconds = (this / 1000 % 60)
        if (hour <= 0)
            return String.format(Locale.ENGLISH, "%02d:%02d",
                    minutes, seconds
            )
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                hour, minutes, seconds
        )
    }
}

/**
 * Each call adds a new decoration, so calling it twice on the same RecyclerView draws two
 * dividers.
 */
fun Drawable.recyclerDivider(viewRecycler: RecyclerView, orientation: Int = DividerItemDecoration.VERTICAL) {
    val itemDecorator = DividerItemDecoration(
            viewRecycler.context, orientation
    )
    itemDecorator.setDrawable(this)
    viewRecycler.addItemDecoration(itemDecorator)
}

/**
 * Starts the activity without flags; the Bundle, when given, is copied into the Intent extras
 * before launch.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractActivity<T, VM, VB>.resolveActivity(componentName: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractFragment<T, VM, VB>.resolveActivity(componentName: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractActivity<T, VM, VB>.resolveActivityForResult(
        componentName: Class<*>, launcher: ActivityResultLauncher<Intent>, bundle: Bundle? = null
) {
    val intent = Intent(this, componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    launcher.launch(intent)
}

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractActivity<T, VM, VB>.resolveActivityForResult(
        componentName: Class<*>, requestCode: Int, bundle: Bundle? = null
) {
    val intent = Intent(this, componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivityForResult(intent, requestCode)
}

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractFragment<T, VM, VB>.resolveActivityForResult(
        componentName: Class<*>, requestCode: Int, bundle: Bundle? = null
) {
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivityForResult(intent, requestCode)
}

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractFragment<T, VM, VB>.resolveActivityForResult(
        componentName: Class<*>, launcher: ActivityResultLauncher<Intent>, bundle: Bundle? = null
) {
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    launcher.launch(intent)
}

/**
 * With CLEAR_TOP plus SINGLE_TOP, an existing instance of the target in the task is brought to the
 * front, the activities above it are finished, and it receives the Intent through onNewIntent
 * rather than being recreated.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractActivity<T, VM, VB>.resolveActivityClearTop(componentName: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(intent)
}

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractFragment<T, VM, VB>.resolveActivityClearTop(componentName: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(intent)
}

/**
 * CLEAR_TOP is combined here with NEW_TASK rather than SINGLE_TOP, so the target is started in its
 * own task when none exists yet.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractFragment<T, VM, VB>.resolveActivityNewTask(componentName: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * CLEAR_TASK takes effect only together with NEW_TASK; the current task is emptied and the target
 * becomes its root, so Back cannot return to earlier screens.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractActivity<T, VM, VB>.resolveActivityClearAllTasks(componentName: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractFragment<T, VM, VB>.resolveActivityClearAllTasks(componentName: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this.context(), componentName)
    bundle?.let {
        intent.putExtras(it)
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

val Long.Companion.FETCH: Long
    get() = 5000L

private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, GsonDateSerializer())
        .registerTypeAdapter(Date::class.java, GsonDateDeserializer())
        .create()

fun LottieAnimationView.bindLottieProgress(showProgress: Boolean) {
    if (showProgress) {
        playAnimation()
        this.visibility = View.VISIBLE
    } else {
        cancelAnimation()
        this.visibility = View.GONE
    }
}

/**
 * Walks up the parent chain and returns the first CoordinatorLayout or the FrameLayout whose id is
 * android.R.id.content; failing that, it returns the outermost other FrameLayout seen, or null
 * when there is none or the receiver is null.
 */
fun View?.closestParent(): ViewGroup? {
    var v: View? = this
    var vp: ViewGroup? = null
    while (v != null) {
        if (v is CoordinatorLayout) {
            return v
        }
        if (v is FrameLayout) {
            if (v.getId() == android.R.id.content) {
                return v
            } else {
                vp = v
            }
        }
        // Stops when the parent is not a View, which is the case at the top of the hierarchy.
        v = if (v.parent is View) v.parent as View? else null
    }
    return vp
}

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractActivity<T, VM, VB>.showError(error: Throwable) {
    // The snackbar is anchored to the content root, so it needs the activity's layout to have been
    // set.
    val view = this.findViewById<View>(android.R.id.content)
    ErrorSnackbar.make(view)
            .setTitle("str_error_title".toLocalized())
            .setMessage(error.message ?: String.EMPTY)
            .show()
}

fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractFragment<T, VM, VB>.showError(error: Throwable) {
    // A fragment without a view (before onCreateView or after onDestroyView) throws rather than
    // showing anything.
    if (this.view == null) throw IllegalArgumentException("view is gone")
    ErrorSnackbar.make(this.view!!)
            .setTitle("str_error_title".toLocalized())
            .setMessage(error.message ?: String.EMPTY)
            .show()
}

/**
 * The snackbar stays up indefinitely while either button label is non-empty and closes after the
 * short duration only when both are empty; the callback receives the Int the snackbar reports and
 * is skipped when null.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractActivity<T, VM, VB>.showInfo(titleRes: String, messageRes: String, callback: ((Int) -> Unit)? = null,
        pTitleRes: String = "ok".toLocalized(),
        nTitleRes: String = "general_cancel".toLocalized(),
        isNoChoose: Boolean = false
) {
    val view = this.findViewById<View>(android.R.id.content)
    InfoSnackbar.make(view, pTitleRes, nTitleRes, isNoChoose)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setDuration(if (pTitleRes.isNotEmpty() || nTitleRes.isNotEmpty()) BaseTransientBottomBar.LENGTH_INDEFINITE else BaseTransientBottomBar.LENGTH_SHORT)
            .setCallback {
                callback?.invoke(it)
            }
            .show()
}

/**
 * Same behaviour as the String overload, but accepts CharSequence so styled text keeps its spans.
 */
fun <T : Model<*>, VM : ViewModel<T>, VB : ViewBinding> AbstractActivity<T, VM, VB>.showInfo(title: CharSequence, message: CharSequence, callback: ((Int) -> Unit)? = null,
        pTitleRes: String = "ok".toLocalized(),
        nTitleRes: String = "general_cancel".toLocalized(),
        isNoChoose: Boolean = false
) {
    val view = this.findViewById<View>(android.R.id.content)
    InfoSnackbar.make(view, pTitleRes, nTitleRes, isNoChoose)
            .setTitle(title)
            .setMessage(message)
            .setDuration(if (pTitleRes.isNotEmpty() || nTitleRes.isNotEmpty()) BaseTransientBottomBar.LENGTH_INDEFINITE else BaseTransientBottomBar.LENGTH_SHORT)
            .setCallback {
                callback?.invoke(it)
            }
            .show()
}

fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
}

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * The result is truncated, not rounded: at density 2.75, 10 becomes 27.5 and then 27.
 */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dipd(value: Double): Double = value * resources.displayMetrics.density

/**
 * Keeps the fractional part, so 10 at density 2.75 returns 27.5f.
 */
fun Context.dipf(value: Int): Float = value * resources.displayMetrics.density

/**
 * Only the "ar" language changes anything; for other languages the field keeps whatever direction
 * and alignment it already had, so nothing is reset.
 */
fun TextInputEditText.textAlignmentForArabicEmail(language: String) {
    if (language == "ar") {
        textDirection = View.TEXT_DIRECTION_LTR
        textAlignment = TextView.TEXT_ALIGNMENT_VIEW_END
    }
}

fun TextView.showStrikeThrought(show: Boolean) {
    // Bit operations set or clear only the strike-through flag and leave the other paint flags as
    // they were.
    paintFlags = when (show) {
        true -> paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else -> paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

/**
 * SimpleDateFormat formats with its own default zone, not the calendar's, so the result is the
 * device's current offset; "+0300" becomes "+03:00" and "-0530" becomes "-05:30".
 */
fun timeZone(): String {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
    val dateFormat = SimpleDateFormat("Z", Locale.getDefault()).format(calendar.time)
    return "${dateFormat.substring(0, 3)}:${dateFormat.substring(3, 5)}"
}

/**
 * The configuration is copied, so the context's own resources keep their locale; a new
 * configuration context is created on every call.
 */
fun Context.getStringResourceInLanguage(stringResourceId: Int, languageCode: String) =
        Locale(languageCode).let { locale ->
            Configuration(resources.configuration).run {
                setLocale(locale)
                createConfigurationContext(this).resources.getString(stringResourceId)
            }
        }

/**
 * Compares with the current instant in milliseconds, so a timestamp one second in the past already
 * returns true.
 */
fun Long.isDateBeforeToday(): Boolean = System.currentTimeMillis() > this

/**
 * Subtracts the given minutes in the device's time zone; outside a daylight-saving change,
 * 3_600_000 with beforeTime 15 gives 2_700_000.
 */
fun Long.calculateBeforeTimestamp(beforeTime: Int) =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
                .minus(beforeTime.toLong(), ChronoUnit.MINUTES).atZone(ZoneId.systemDefault()).toInstant()
                .toEpochMilli()

/**
 * If the clipboard service is unavailable, the text is silently not copied; the clip label is
 * empty.
 */
fun Context.copyToClipboard(text: CharSequence) {
    val clipboard =
            ContextCompat.getSystemService(this, ClipboardManager::class.java)
    val clip = ClipData.newPlainText("", text)
    if (clipboard != null) {
        clipboard.setPrimaryClip(clip)
    }
}

/**
 * applyDimension with COMPLEX_UNIT_DIP multiplies the receiver by the display density and
 * truncates, so 10 at density 2.0 returns 20.
 */
fun Int.pxToDp(context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
).toInt()

fun String.removeLastSlashMarkFromUrl(): String {
    // Removes only one trailing slash, so "a//" becomes "a/".
    return if (endsWith("/")) removeSuffix("/") else this
}

fun ArrayList<String>.removeEmptyItems(): ArrayList<String> {
    // Iterating from the end means a removal never shifts the indices that are still to be
    // visited; the list is changed in place and the same instance is returned.
    for (i in this.size - 1 downTo 0) {
        val item = this[i]
        if (item.isEmpty()) {
            this.removeAt(i)
        }
    }

    return this
}

/**
 * True only for zero; negative values count as non-empty.
 */
fun Int.isEmpty(): Boolean = this == 0

fun View.clicks(): Observable<View> = ViewClickObservable(this)
