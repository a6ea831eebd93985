/*
 * Shows a Gregorian calendar page in a WebView, using HTML from a view model shared with the
 * activity, or a bundled asset page when that HTML is null. A JavaScript bridge named "Android"
 * lets the page send back a JSON message: base64 image data replaces the WebView with an ImageView
 * showing the decoded bitmap, and anything else produces a toast. While the fragment is started it
 * listens for location updates and copies usable coordinates into the view model. The observer is
 * registered in onCreateView, and the WebView is set up in onViewCreated after the selectable
 * dates are configured with the layout direction.
 */
package com.melremex.pray.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.melremex.pray.databinding.FragmentGregorianPagerBinding
import com.melremex.pray.vm.MontlyCalendarViewModel
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.common.locations.LocationCallback
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.common.locations.LocationResponse
import dagger.android.support.DaggerFragment
import org.json.JSONObject
import javax.inject.Inject

class GregorianPagerFragment : DaggerFragment() {

    /**
     * Set in onAttach to "rtl" or "ltr" and read in onViewCreated, which the fragment lifecycle
     * always runs later.
     */
    var direction = ""
    lateinit var binding: FragmentGregorianPagerBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Owned by the activity through ownerProducer, so fragments in the same activity share this
     * instance, including its coordinates and refresh LiveData.
     */
    val viewModel: MontlyCalendarViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var locationManager: LocationManager

    var locationName: String = ""

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    private val locationCallback = object : LocationCallback {
        override fun onLocationResponse(value: LocationResponse) {
            when (value) {
                is LocationResponse.Failure -> {
                    // Do Nothing
                }
                is LocationResponse.Success -> {
                    // Both values must be nonzero, so a fix such as lat 21.4, lon 0.0 leaves the
                    // view model unchanged.
                    if (value.lat != 0.0
                        && value.lon != 0.0
                    ) {
                        viewModel.lastLatitude = value.lat
                        viewModel.lastLongitude = value.lon

                        // The coordinates are assigned first, so the view model already holds them
                        // when this call runs.
                        viewModel.getLocationName()
                        // A null location is stored as an empty string.
                        preferenceRepository.locationName = value.location ?: ""
                    }
                }
                else -> {
                    // Do Nothing
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        direction = if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) "rtl" else "ltr"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGregorianPagerBinding.inflate(inflater, container, false)
        // Binding is assigned first because the observer can call updateWebView, which reads it;
        // the observer is bound to the view lifecycle, so it is re-added each time the view is
        // recreated.
        initObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.configureSelectableDates(direction)

        setupWebView()
    }

    private fun initObservers() {
        // Reload the calendar page when the Gregorian page is asked to refresh
        viewModel.refreshPageLiveData.observe(viewLifecycleOwner) { type ->
            if (type == MontlyCalendarViewModel.PageType.GREGORIAN) {
                updateWebView()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings: WebSettings = binding.viewWeb.settings
        // JavaScript must be on for the page to run scripts and reach the bridge registered below.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true // Enable DOM storage

        webSettings.loadWithOverviewMode = true // Load content in overview mode
        webSettings.useWideViewPort = true // Use wide viewport
        webSettings.builtInZoomControls = true // Enable built-in zoom controls
        webSettings.displayZoomControls = false // Hide the zoom controls

        // Registered before any content loads, so page scripts can call Android.showToast from the
        // first load.
        binding.viewWeb.addJavascriptInterface(
            JavaScriptInterfaceImpl(
                requireContext(),
                binding.imageView,
                binding.viewWeb
            ), "Android"
        )

        val htmlString = viewModel.formattedGregorianHTMLString
        if (htmlString != null) {
            // Inline HTML with a null base URL, so relative links in it have no origin to resolve
            // against.
            binding.viewWeb.loadDataWithBaseURL(
                null,
                htmlString,
                "text/html",
                "UTF-8",
                null
            )
        } else {
            binding.viewWeb.loadUrl("file:///android_asset/index.html")
        }
    }

    /**
     * Reloads content on the WebView, where the bridge from setupWebView is already registered.
     */
    private fun updateWebView() {
        val htmlString = viewModel.formattedGregorianHTMLString
        if (htmlString != null) {
            binding.viewWeb.loadDataWithBaseURL(
                null,
                htmlString,
                "text/html",
                "UTF-8",
                null
            )
        } else {
            binding.viewWeb.loadUrl("file:///android_asset/index.html")
        }
    }

    override fun onStart() {
        // Added on start and removed on stop, so updates only arrive while the fragment is
        // visible; onDestroy repeats the removal.
        locationManager.addLocationCallback(locationCallback)
        super.onStart()
    }

    override fun onStop() {
        locationManager.removeLocationCallback(locationCallback)
        super.onStop()
    }

    override fun onDestroy() {
        locationManager.removeLocationCallback(locationCallback)
        super.onDestroy()
    }

    interface JavaScriptInterfaceWeb {
        @JavascriptInterface
        fun showToast(toast: String)
    }

    /**
     * The WebView calls its methods on its own background thread, so view changes below go through
     * imageView.post.
     */
    class JavaScriptInterfaceImpl(
        private val context: Context,
        private val imageView: ImageView,
        val webView: WebView
    ) :
        JavaScriptInterfaceWeb {
        @JavascriptInterface
        override fun showToast(toast: String) {
            try {
                Log.d("HijriPagerFragment", "showToast: $toast")
                // The message must be a JSON object holding "data" or "error"; if it has neither,
                // getString throws, and the catch below shows the exception message.
                val jsonObject = JSONObject(toast)
                val base64String = if (jsonObject.has("data")) {
                    jsonObject.getString("data")
                } else {
                    val errorMessage = jsonObject.getString("error")
                    Toast.makeText(context, "Error: $errorMessage", Toast.LENGTH_SHORT).show()
                    // Returns from showToast after the error toast, so no decoding is tried.
                    return
                }
                Log.d("HijriPagerFragment", "Base64 String: $base64String")
                val bitmap = base64ToBitmap(base64String)
                if (bitmap != null) {
                    // Runs on the UI thread, swapping the WebView for the image in one step.
                    imageView.post {
                        imageView.setImageBitmap(bitmap)
                        webView.visibility = View.GONE // Hide the web view
                        imageView.visibility = View.VISIBLE // Show the image view
                    }
                } else {
                    Toast.makeText(context, "Failed to convert base64 string to bitmap.", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace() // Print stack trace for debugging
                Toast.makeText(context, "Exception: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Turns malformed base64 into null by catching IllegalArgumentException, and passes on a
         * null decode result too; either way showToast shows the conversion failure toast.
         */
        private fun base64ToBitmap(base64String: String): Bitmap? {
            return try {
                val decodedString = Base64.decode(base64String, Base64.DEFAULT)
                Log.d("HijriPagerFragment", "Decoded String Length: ${decodedString.size}")
                val decodedByte = BitmapFactoryInstrumentation.decodeByteArray(decodedString, 0, decodedString.size)
                decodedByte
            } catch (e: IllegalArgumentException) {
                e.printStackTrace() // Print stack trace if there's an exception
                null
            }
        }
    }

}
