/*
 * Implements Device from Build constants, the device id stored in PreferenceRepository, and
 * boolean resources for tablet and right-to-left layout. shared() keeps one process-wide instance,
 * so only the context and repository from the first call are used and later arguments are ignored.
 */
package com.melremex.vxstream.mobile.common.device

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.R
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.min

class DeviceImp(private val context: Context, val preferenceRepository: PreferenceRepository) :
    Device {
    /**
     * Read once, so a later configuration with a different isTablet value leaves this cached
     * result unchanged.
     */
    private val mTabletDevice by lazy {
        context.resources.getBoolean(R.bool.isTablet)
    }

    private val windowManager: WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    companion object {
        @Volatile
        private var defaultInstance: Device? = null

        @JvmStatic
        fun shared(
            context: Context,
            preferenceRepository: PreferenceRepository
        ): Device =
            defaultInstance ?: synchronized(this) {
                // Second check inside the lock keeps two threads that both saw null from each
                // building an instance.
                defaultInstance
                    ?: DeviceImp(
                        context,
                        preferenceRepository
                    ).also {
                        defaultInstance = it
                    }
            }

        /**
         * Thresholds in dp: a shorter side from 600 up to but not including 720 counts as a
         * smaller tablet.
         */
        private const val DEVICE_7_INCH_TABLET = 600.0f
        private const val DEVICE_9_INCH_TABLET = 720.0f
    }

    override val deviceBrand: String
        get() = Build.BRAND

    override val deviceModel: String
        get() = Build.MODEL

    override val deviceOsVersion: String
        get() = Build.VERSION.RELEASE

    override val deviceOs: String
        get() = "Android".uppercase(Locale.US)

    override val devicePlatform: String
        get() = "Android"

    override val deviceUniqueId: String
        get() = preferenceRepository.deviceId

    override val isTabletDevice: Boolean
        get() = mTabletDevice

    override val isSmallerTabletDevice: Boolean
        get() = isSmallerTablet()

    override val defaultCount: Int
        get() = if (mTabletDevice) 12 else 9

    private fun isSmallerTablet(): Boolean {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        val pxWidth = metrics.widthPixels
        val pxHeight = metrics.heightPixels

        // Pixels divided by density give dp; for example, 1200 px at density 2.0 is 600 dp, which
        // falls in the smaller band.
        val dx = pxWidth / metrics.density
        val dy = pxHeight / metrics.density

        // The shorter side is used, so rotating the device does not change the result.
        val minScreenDp = min(dy, dx)
        return when {
            minScreenDp >= DEVICE_9_INCH_TABLET -> false
            minScreenDp >= DEVICE_7_INCH_TABLET -> true
            else -> false
        }
    }

    /**
     * Unlike the tablet flag, this is read from resources on every access.
     */
    override val isRTL: Boolean
        get() = context.resources.getBoolean(R.bool.isRTL)
}
