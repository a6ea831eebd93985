/*
 * Provides a developer screen that reverse-geocodes a latitude and longitude typed by the user and
 * shows the resulting address fields as bold-labelled text. A button click parses both fields and,
 * depending on isHuaweiProductFlavor, either queries the platform Geocoder right away or sends a
 * LoadHuaweiGeocodeEvent through accept. That event path answers asynchronously: attach subscribes
 * to viewModel.storage(), each model reaches render, and an Operation of type 32 carries a
 * GeocodingResponse that is formatted into the same result view. Tapping the result copies it to
 * the clipboard, and the toolbar navigation button closes the screen through finish.
 */
package com.melremex.vxstream.mobile.view.setting.developerSettings.locationInfo

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.text.bold
import androidx.viewbinding.ViewBinding
import com.melremex.vxstream.common.model.entity.GeocodingResponse
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsBaseActivity
import com.melremex.vxstream.mobile.databinding.ViewLocationInfoActivityBinding
import com.melremex.vxstream.mobile.extensions.huawei.isHuaweiProductFlavor
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.LocationInfoModel
import com.melremex.vxstream.mobile.model.event.LoadHuaweiGeocodeEvent
import com.melremex.pray.util.copyToClipboard
import com.melremex.vxstream.mobile.util.showError
import com.melremex.vxstream.mobile.wm.LocationInfoActivityViewModel
import io.reactivex.Observable
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.isNotNullOrEmpty
import org.fs.architecture.mvi.util.plusAssign
import java.io.IOException
import java.util.Locale

/**
 * The class itself is the (LayoutInflater) -> ViewBinding function, with the call delegated to the
 * generated ViewLocationInfoActivityBinding::inflate.
 */
class LocationInfoActivity :
        AbsBaseActivity<LocationInfoModel, LocationInfoActivityViewModel, ViewLocationInfoActivityBinding>(),
        LocationInfoActivityView,
        (LayoutInflater) -> ViewBinding by ViewLocationInfoActivityBinding::inflate {

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance of the activity
         * exists.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override val layoutRes: Int =
            R.layout.view_location_info_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied after super.onCreate, once per creation of the activity.
        animation.applyEnterAnimation(this)
    }

    override fun finish() {
        super.finish()
        // Because the toolbar back subscription in attach calls finish(), that path also gets the
        // exit animation.
        animation.applyExitAnimation(this)
    }

    /* Internal methods ================================================== */
    private fun findLocationForHuawei(
            latitudeInfo: Double,
            longitudeInfo: Double
    ) {
        // Nothing is returned here; the result arrives later through viewModel.storage() and
        // render, and only for models whose state is Operation with type 32.
        accept(LoadHuaweiGeocodeEvent(latitudeInfo, longitudeInfo))
    }

    /**
     * Idle draws nothing, and Operation states with any other type are ignored, so the result view
     * keeps its previous text in those cases.
     */
    override fun render(model: LocationInfoModel) {
        val state = model.state

        when (state) {
            is Idle -> {

            }
            is Failure -> {
                // The error is reported twice, once through showError and once as a short toast
                // with its message.
                showError(this, state.error)
                Toast.makeText(this, "${state.error.message}", Toast.LENGTH_SHORT).show()
            }

            is Operation -> {
                // Operation type 32 carries the geocoding response in the model data
                when (state.type) {
                    32 -> render(model.data)
                }
            }
        }
    }

    /**
     * A null response is ignored, leaving the previous result on screen.
     */
    private fun render(data: GeocodingResponse?) {
        if (data != null) {
            loadLocationForHuawei(data!!)
        }
    }

    private fun loadLocationForHuawei(data: GeocodingResponse) {
        // If sites is null the result view is not touched at all; an empty list replaces it with
        // empty text.
        data.sites?.let {
            val text = SpannableStringBuilder()
            // Each site becomes its own block that starts with a blank line and is headed by its
            // zero-based position, so two sites give "Result - 0" followed by "Result - 1".
            it.forEachIndexed { index, sitesItem ->
                val address = sitesItem?.address
                text.append(SpannableStringBuilder().apply {
                    appendLine()
                    bold { append("Result - $index") }
                    appendLine()
                    bold { append("Adress: ") }
                    // String templates turn a missing site or field into the literal text "null"
                    // instead of skipping the line.
                    append("${sitesItem?.formatAddress}").appendLine()
                    bold { append("adminArea: ") }
                    append("${address?.adminArea}").appendLine()
                    bold { append("subAdminArea: ") }
                    append("${address?.subAdminArea}").appendLine()
                    bold { append("city: ") }
                    append("${address?.city}").appendLine()
                    bold { append("country: ") }
                    append("${address?.country}").appendLine()
                    bold { append("CountryCode: ") }
                    append("${address?.countryCode}").appendLine()
                    bold { append("PostalCode: ") }
                    append("${address?.postalCode}").appendLine()
                    bold { append("CountryName: ") }
                }).appendLine()
            }
            // The whole text is assigned at once, replacing any earlier result from either branch.
            binding.tvLocationInfoResult.text = text
        }
    }

    private fun findLocationForGoogleServices(
            latitudeInfo: Double,
            longitudeInfo: Double
    ) {
        // The default locale decides the language in which the address fields are returned.
        val gcd = Geocoder(this, Locale.getDefault())
        val addresses: List<Address>?
        try {
            // Geocoder runs synchronously on the click thread and returns at most one match.
            // Latitude must be within -90..90 and longitude within -180..180, or it throws
            // IllegalArgumentException, which is reported to the user below.
            addresses = gcd.getFromLocation(latitudeInfo, longitudeInfo, 1)
            // A null or empty result leaves the result view unchanged, so the user sees no message
            // for a point with no match.
            if (addresses?.isEmpty() == false) {
                val address = gcd.getFromLocation(latitudeInfo, longitudeInfo, 1)?.firstOrNull()
                // Premises is appended after this apply block, so it closes the text without a
                // trailing line break.
                val text = SpannableStringBuilder().apply {
                    bold { append("Adress: ") }
                    append("${address?.getAddressLine(0)}").appendLine()
                    bold { append("Thoroughfare: ") }
                    append("${address?.thoroughfare}").appendLine()
                    bold { append("SubThoroughfare: ") }
                    append("${address?.subThoroughfare}").appendLine()
                    bold { append("Locality: ") }
                    append("${address?.locality}").appendLine()
                    bold { append("SubLocality: ") }
                    append("${address?.subLocality}").appendLine()
                    bold { append("AdminArea: ") }
                    append("${address?.adminArea}").appendLine()
                    bold { append("SubAdminArea: ") }
                    append("${address?.subAdminArea}").appendLine()
                    bold { append("PostalCode: ") }
                    append("${address?.postalCode}").appendLine()
                    bold { append("CountryCode: ") }
                    append("${address?.countryCode}").appendLine()
                    bold { append("CountryName: ") }
                    append("${address?.countryName}").appendLine()
                    bold { append("FeatureName: ") }
                    append("${address?.featureName}").appendLine()
                    bold { append("Premises: ") }
                }.append("${address?.premises}")
                binding.tvLocationInfoResult.text = text
            }
        } catch (e: IOException) {
            // Both failure branches clear the old result and toast the exception message; only the
            // I/O branch also prints the stack trace.
            e.printStackTrace()
            binding.tvLocationInfoResult.text = ""
            Toast.makeText(this, "${e.message}", Toast.LENGTH_SHORT).show()
        } catch (e: IllegalArgumentException) {
            binding.tvLocationInfoResult.text = ""
            Toast.makeText(this, "${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun setUp(state: Bundle?) {
        with(binding) {
            btnFindLocation.setOnClickListener {
                // An empty field counts as 0.0, while text that does not parse, such as "12,5",
                // gives null; so an empty latitude with longitude "30" looks up 0.0, 30.0.
                val latitudeInfo = etLatInfo.text.toString().ifEmpty { "0.0" }.toDoubleOrNull()
                val longitudeInfo = etLonInfo.text.toString().ifEmpty { "0.0" }.toDoubleOrNull()
                // Neither lookup is started unless both values parse.
                if (latitudeInfo == null || longitudeInfo == null) {
                    Toast.makeText(binding.root.context, "Invalid coordinates.", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The flavor check picks the lookup on every click, so only one path runs for each
                // request.
                if (isHuaweiProductFlavor()) {
                    findLocationForHuawei(latitudeInfo, longitudeInfo)

                } else {
                    findLocationForGoogleServices(latitudeInfo, longitudeInfo)
                }
            }

            tvLocationInfoResult.setOnClickListener {
                // Whatever is currently shown is copied, including empty text after a failure.
                val copyText = tvLocationInfoResult.text
                this@LocationInfoActivity.copyToClipboard(copyText)
                Toast.makeText(binding.root.context, "Value copied.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun bindNavigationBackEvent(): Observable<Boolean> {
        val viewToolbar: Toolbar = binding.viewToolbar
        // Each navigation click becomes a single true, and attach closes the screen on every
        // emission.
        return viewToolbar
                .navigationClicks()
                .map { true }
    }

    override fun attach() {
        super.attach()
        // Both subscriptions go into disposeBag, which ties their lifetime to it.
        disposeBag += bindNavigationBackEvent().subscribe { finish() }

        // Without this subscription the event sent by findLocationForHuawei would never produce
        // visible output.
        disposeBag += viewModel.storage().subscribe { render(it) }
    }
}
