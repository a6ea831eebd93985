/*
 * Shows a titled web page in a WebView, with fullscreen video, and drives a progress bar from both
 * page-load callbacks and view model state. setUp reads the title and url, configures the WebView
 * and adds language, platform, profile and token cookies. attach wires toolbar clicks, view model
 * state and stored models to the screen. A load event carrying the url goes to the view model, and
 * a model in a type 1 Operation state loads its data string into the WebView. Leaving through
 * finish removes the cookies again.
 */
package com.melremex.vxstream.mobile.view.setting.browser

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.viewbinding.ViewBinding

import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.net.CustomCookieManager
import com.melremex.vxstream.mobile.databinding.ViewInAppBrowserActivityBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.InAppBrowserModel
import com.melremex.vxstream.mobile.model.event.LoadInAppBrowserEvent
import com.melremex.pray.util.bindProgresss
import com.melremex.vxstream.mobile.wm.InAppBrowserActivityViewModel

import java.util.Locale

import javax.inject.Inject

import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign

/**
 * [InAppBrowserActivityView] implementation
 */
class InAppBrowserActivity : AbsNetworkAwareActivity<InAppBrowserModel, InAppBrowserActivityViewModel, ViewInAppBrowserActivityBinding>(), InAppBrowserActivityView,
    (LayoutInflater) -> ViewBinding by ViewInAppBrowserActivityBinding::inflate {

    /**
     * [CustomCookieManager] to handle WebView Cookies
     */
    @Inject
    lateinit var cookieManager: CustomCookieManager

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    /**
     * Shows the progress bar from page start until page finish, alongside the view-model-driven
     * progress.
     */
    private val callback by lazy {
        object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                invalidateProgress(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                invalidateProgress(false)
            }
        }
    }

    /**
     * Holder for url
     */
    private var url : String = String.EMPTY

    override val layoutRes: Int
        get() = R.layout.view_in_app_browser_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyEnterAnimation(this)
    }

    /**
     * Back closes the screen rather than stepping back through WebView history.
     */
    override fun onBackPressed() = finish()
    /**
     * Toolbar navigation and back both end here, so the cookies are removed on each of these
     * exits.
     */
    override fun finish() {
        super.finish()

        cookieManager.removeCookies()
        animation.applyExitAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // A missing bundle or key falls back to an empty title or url; an empty url later
        // suppresses loading.
        val title = state?.getString(ARGS_TITLE) ?: String.EMPTY
        url = state?.getString(ARGS_URL) ?: String.EMPTY

        with (binding) {
            viewTextTitle.setText(title)

            with (viewWeb.settings) {
                // Setup same settings
                setSupportZoom(false)
                javaScriptCanOpenWindowsAutomatically = true
                displayZoomControls = false
                useWideViewPort = false
                builtInZoomControls = false

                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
            }

            with (viewWeb) {
                webViewClient = callback
                webChromeClient = FullscreenVideoChromeClient(this@InAppBrowserActivity)

                // Pages are fetched without the HTTP cache each time.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }

        // Setting up cookies for web
        cookieManager.add("_hilalplay.selectedLanguage", Locale.getDefault().language)
        cookieManager.add("_hilalplay.parentPlatform", device.deviceOs)
        // The profile cookie is added only when a profile is selected, and the token cookie only
        // when the jwt is non-empty.
        preferenceRepository.selectedProfile?.profileId?.let { id ->
            cookieManager.add("_hilalplay.profileId", id.toString())
        }
        val jwt = preferenceRepository.jwt
        if (jwt != String.EMPTY) {
            cookieManager.add("_hilalplay.accessToken", jwt)
        }

        // This runs after every add above, so all cookie values are in place when they are
        // registered with the WebView.
        with(cookieManager) {
            registerWebViewCookies( binding.viewWeb )
        }
    }

    override fun attach() {
        super.attach()

        disposeBag += binding.viewToolbar.navigationClicks()
            .subscribe { finish() }

        // Progress stays visible only while the state is an Operation of type 1.
        disposeBag += viewModel.state()
            .map { it is Operation && it.type == 1 }
            .subscribe(binding.viewProgress::bindProgresss)

        disposeBag += viewModel.storage()
            .subscribe { render(it) }

        checkIfInitialLoadNeeded()
    }

    override fun loadIfNeeded() {
        // No event is sent when the url is empty or the WebView already shows that url, e.g. url
        // "a" with viewWeb.url "a".
        if (url != String.EMPTY && binding.viewWeb.url != url) {
            accept(LoadInAppBrowserEvent(url))
        }

        // Snackbars are cleared on every call, whether or not a load was requested.
        InfoSnackbar.clearSnackbars()
    }

    override fun render(model: InAppBrowserModel) {
        // Idle and Failure states leave the page untouched; only a type 1 Operation loads the
        // model's data.
        when (val s = model.state) {
            is Idle, is Failure -> {
                // Nothing
            }
            is Operation -> {
                if (s.type == 1) {
                    render(model.data)
                }
            }
        }
    }

    /**
     * Goes through the nullable binding, so a page callback that arrives after the binding is gone
     * does nothing.
     */
    private fun invalidateProgress(value: Boolean) = _binding?.viewProgress?.bindProgresss(value)

    override fun onDestroy() {
        // The WebView is destroyed before the base class tears down, and only if the binding still
        // exists.
        _binding?.viewWeb?.destroy()
        super.onDestroy()
    }

    /**
     * Loads given url into the web view
     */
    private fun render(data : String) {
        // An empty data string is ignored, and the current page stays.
        if (!TextUtils.isEmpty(data)) {
            binding.viewWeb.loadUrl(data)
        }
    }

    companion object {
        /**
         * Url argument name
         */
        private const val ARGS_URL = "bundle.args.url"

        /**
         * Title argument name
         */
        private const val ARGS_TITLE = "bundle.args.title"
    }
}
