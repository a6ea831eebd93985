/*
 * Shows the Hijri calendar page in a WebView. The HTML comes from the view model shared with the
 * activity, and a bundled asset page is loaded instead when no HTML is ready. The page is reloaded
 * whenever the view model emits the HIJRI page type. Page script can call back through a bridge
 * object named "Android", passing JSON whose base64 "data" field is decoded into a bitmap that
 * replaces the WebView with an ImageView. While the fragment is started, location updates with
 * usable coordinates are written into the view model and preferences.
 */
package com.melremex.pray.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.melremex.pray.databinding.FragmentHijriPagerBinding
import com.melremex.pray.vm.MontlyCalendarViewModel
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.common.locations.LocationCallback
import com.melremex.vxstream.mobile.common.locations.LocationManager
import com.melremex.vxstream.mobile.common.locations.LocationResponse
import dagger.android.support.DaggerFragment
import org.json.JSONObject
import javax.inject.Inject

class HijriPagerFragment : DaggerFragment() {

    // region Properties
    lateinit var binding: FragmentHijriPagerBinding
    var locationName: String = ""
    /**
     * Holds "rtl" or "ltr". It stays empty until onAttach sets it, and onViewCreated passes it to
     * configureSelectableDates.
     */
    var direction: String = ""
    // endregion

    // region injection
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var   locationManager: LocationManager
   @Inject lateinit var preferenceRepository: PreferenceRepository

    // Shared with the hosting activity
    val viewModel: MontlyCalendarViewModel by viewModels(ownerProducer = { requireActivity() }) { viewModelFactory }
    // endregion

    // region Overrides
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so the direction is already known when the
        // selectable dates are configured.
        direction = if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            "rtl" else "ltr"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHijriPagerBinding.inflate(inflater, container, false)
        // The observer is bound to viewLifecycleOwner, so it is dropped when this view is
        // destroyed rather than outliving it.
        observers()
        return binding.root
    }

    private fun observers() {
        viewModel.refreshPageLiveData.observe(viewLifecycleOwner){
            when(it){
                // Only HIJRI reloads the WebView; every other page type is ignored.
                MontlyCalendarViewModel.PageType.HIJRI-> updateWebView()
                else->{

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.configureSelectableDates(direction)
        setupWebView()
    }
    // endregion

    private val locationCallback = object : LocationCallback {
        override fun onLocationResponse(value: LocationResponse) {
            when (value) {

                is LocationResponse.Failure -> {}

                is LocationResponse.Success -> {
                    // A fix with either coordinate exactly 0.0 is dropped. For example, (0.0,
                    // 31.2) is ignored even though only the latitude is zero.
                    if (value.lat != 0.0 && value.lon != 0.0) {
                        viewModel.lastLatitude = value.lat
                        viewModel.lastLongitude = value.lon
                        // A null location name is stored as "" through orEmpty.
                        preferenceRepository.locationName = value.location.orEmpty()
                        // The coordinates are assigned first, so getLocationName sees the new
                        // values.
                        viewModel.getLocationName()
                    }
                }
            }
        }


    }

    private fun setupWebView() {
        with(binding.viewWeb) {
            // JavaScript must be enabled for both the page script and the "Android" bridge to run.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // The bridge holds both views so it can swap the WebView for the ImageView. Page
            // script reaches it as the global object Android.
            addJavascriptInterface(JavaScriptInterfaceImpl(requireContext(), binding.imageView,binding.viewWeb), "Android")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }
            // Fall back to the bundled page when no HTML has been prepared
            val formattedHijriHTMLString = viewModel.formattedHijriHTMLString
            // A null base URL and null history URL load the prepared HTML string directly, without
            // a page origin.
            if (formattedHijriHTMLString != null) {
                loadDataWithBaseURL(
                    null,
                    formattedHijriHTMLString,
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                loadUrl("file:///android_asset/index.html")
            }
        }
    }

    /**
     * This repeats the load step of setupWebView without touching settings or the bridge, so it
     * relies on setupWebView having already configured this view.
     */
    private fun updateWebView() {
        with(binding) {
            val formattedHijriHTMLString = viewModel.formattedHijriHTMLString
            if (formattedHijriHTMLString != null) {
                viewWeb.loadDataWithBaseURL(
                    null,
                    formattedHijriHTMLString,
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                viewWeb.loadUrl("file:///android_asset/index.html")
            }
        }
    }


    interface JavaScriptInterfaceWeb {
        @JavascriptInterface
        fun showToast(toast: String)
    }

    class JavaScriptInterfaceImpl(
        private val context: Context,
        private val imageView: ImageView,
        val webView: WebView,

        ) : JavaScriptInterfaceWeb {

        // Function to convert base64 string to a Bitmap
        private fun base64ToBitmap(base64String: String): Bitmap? {
            return try {
                // With DEFAULT flags, malformed base64 throws IllegalArgumentException, which
                // becomes null here. decodeByteArray also returns null when the bytes are not a
                // decodable image.
                val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
                Log.d("HijriPagerFragment", "Decoded String Length: ${imageBytes.size}")

                // Use BitmapFactoryInstrumentation to decode the byte array
                BitmapFactoryInstrumentation.decodeByteArray(
                    imageBytes,
                    0,
                    imageBytes.size
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * The WebView calls this on a background thread rather than the main thread, which is why
         * the view changes go through imageView.post.
         */
        @JavascriptInterface
        override fun showToast(toast: String) {
            try {
                // Parse the JSON string
                Log.d("HijriPagerFragment", "showToast: $toast")
                // Input that is not valid JSON throws here and ends in the catch below, which
                // shows a long toast.
                val jsonObject = JSONObject(toast)

                // Check if the response contains "data"
                if (jsonObject.has("data")) {
                    val base64String = jsonObject.getString("data")
                    Log.d("HijriPagerFragment", "Base64 String: $base64String")

                    val bitmap = base64ToBitmap(base64String)
                    if (bitmap != null) {
                        // The bitmap is decoded on the bridge thread, and only the view updates
                        // run on the UI thread.
                        imageView.post {
                            // Set the bitmap image to the ImageView
                            imageView.setImageBitmap(bitmap)

                            // Hide WebView and show ImageView
                            webView.visibility = View.GONE
                            imageView.visibility = View.VISIBLE
                        }
                    } else {
                        Toast.makeText(
                            context,
                            "Failed to convert base64 string to bitmap.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // If the response contains an error
                    val errorMessage = jsonObject.getString("error")
                    // The "error" branch runs whenever "data" is absent. For example,
                    // {"error":"x"} toasts "Error: x", while {} makes getString throw, so the
                    // outer catch shows the exception message instead.
                    Toast.makeText(context, "Error: $errorMessage", Toast.LENGTH_SHORT).show()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Exception: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onStart() {
        // The callback is registered in onStart and removed in onStop, so location updates arrive
        // only while the fragment is started.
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
}
