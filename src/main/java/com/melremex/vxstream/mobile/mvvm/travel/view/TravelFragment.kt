/*
 * Hosts a WebView that shows a web page chosen either from the fragment arguments or from the view
 * model, passes app state to that page as cookies, and routes the back button through the page's
 * history. onViewCreated builds newUrl first, and only then calls setupWebView, which configures
 * the WebView, hands cookies to the injected cookie manager and loads the page. The same choice
 * between newUrl and viewmodel.url is repeated by the page load and by the cookie save and restore
 * in onPause and onResume, so all three use one URL. The binding is assigned in onCreateView, and
 * every later callback reads it.
 */
package com.melremex.vxstream.mobile.mvvm.travel.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melremex.vxstream.common.lang.langTypeToLangCode
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.common.device.Device
import com.melremex.vxstream.mobile.common.net.CustomCookieManager
import com.melremex.vxstream.mobile.databinding.FragmentTravelBinding
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.travel.viewmodel.TravelViewModel
import javax.inject.Inject
import org.fs.architecture.mvi.util.EMPTY

class TravelFragment : BaseMvvmFragment() {
    companion object {
        private const val TRAVEL_URL_ARGS = "bundle.args.travel.url"
        @JvmStatic
        fun newInstance(travelUrl: String): TravelFragment = TravelFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putString(TRAVEL_URL_ARGS, travelUrl)
            }
        }
    }

    val viewmodel: TravelViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var device: Device
    @Inject lateinit var cookieManager: CustomCookieManager
    @Inject lateinit var preferenceRepository: PreferenceRepository
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentTravelBinding
    var newUrl: String = String.EMPTY

    /**
     * When the page has no history left, the callback disables itself before calling
     * onBackPressed, so the dispatcher passes the press to the next handler instead of back into
     * this one. It then re-enables itself, so the next press reaches the WebView again.
     */
    val onBackPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.viewWeb.canGoBack())
                binding.viewWeb.goBack()
            else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    /**
     * Read once on first access; it is null when there are no arguments or the key is absent.
     */
    val travelUrlargs: String? by lazy { arguments?.getString(TRAVEL_URL_ARGS) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTravelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        travelUrlargs?.takeIf { it.isNotEmpty() }?.let {
            // The path from the arguments is appended to a language subdomain; with no argument
            // (the tab passes "") newUrl stays empty and viewmodel.url is loaded instead.
            newUrl = "https://" + langTypeToLangCode(preferenceRepository.language) + ".halalbooking.com" + it
        }
        setupWebView()

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so it
        // cannot touch the binding after onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressCallback)
    }

    private fun setupWebView() {
        binding.viewWeb.settings.apply {
            setSupportZoom(false)
            javaScriptCanOpenWindowsAutomatically = true
            setDisplayZoomControls(false)
            useWideViewPort = false
            builtInZoomControls = false
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false // auto play!
            binding.viewWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            cacheMode = WebSettings.LOAD_NO_CACHE
            userAgentString = "Mozilla/5.0 (Linux; Android 10; SM-G975F) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Mobile Safari/537.36"
        }
        binding.viewWeb.webViewClient = object : WebViewClient() {
            // Returning false makes the WebView load every navigated link itself rather than
            // handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
        }
        // All cookies are added before registerWebViewCookies and loadUrl run, so they are in
        // place when the page is registered and loaded.
        cookieManager.add("_hilalplay.selectedLanguage", langTypeToLangCode(preferenceRepository.language))
        cookieManager.add("_hilalplay.parentPlatform", device.deviceOs)
        preferenceRepository.selectedProfile?.profileId?.let {
            cookieManager.add("_hilalplay.profileId", it.toLong().toString())
        }
        val jwt = preferenceRepository.jwt
        // The token cookie is sent only when a non-empty JWT is stored.
        if (jwt != String.EMPTY)
            cookieManager.add("_hilalplay.accessToken", jwt)

        cookieManager.registerWebViewCookies(binding.viewWeb)

        binding.viewWeb.loadUrl(if(newUrl.isNotEmpty())newUrl else viewmodel.url)
    }

    override fun onPause() {
        saveCookies()
        super.onPause()
    }

    override fun onResume() {
        loadCookies()
        super.onResume()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super, while the binding still refers to it.
        binding.viewWeb.destroy()
        super.onDestroyView()
    }

    private fun saveCookies() {
        try {
            // A null or empty cookie string leaves the previously saved value unchanged. Any
            // exception is printed and swallowed, so onPause still reaches super.
            CookieManager.getInstance().getCookie(if(newUrl.isNotEmpty())newUrl else viewmodel.url)?.let {
                if (it.isNotEmpty())
                    preferenceRepository.savedCookies = it
            }
        }catch (e: Exception){e.printStackTrace()}
    }

    private fun loadCookies() {
        val cookieManagerInstance: CookieManager = CookieManager.getInstance()
        preferenceRepository.savedCookies?.let {
            if(it.isNotEmpty()) {
                // A saved string "a=1; b=2" is split into "a=1" and " b=2", and each part is set
                // on the current URL. flush then persists them.
                it.split(";").forEach { cookie ->
                    cookieManagerInstance.setCookie(if(newUrl.isNotEmpty())newUrl else viewmodel.url, cookie)
                }
                cookieManagerInstance.flush()
            }
        }
    }
}
