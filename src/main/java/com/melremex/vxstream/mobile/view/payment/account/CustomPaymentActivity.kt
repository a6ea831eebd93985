/*
 * Hosts a payment page in a WebView and returns its outcome to the caller. setUp reads the plan,
 * period, gateway and promo codes from the bundle, sets up the WebView, exposes the JavaScript
 * bridge and adds cookies for language, platform, profile and token. attach wires up the toolbar,
 * the progress view and model rendering. loadIfNeeded sends a load event only while no URL is
 * loaded, and a model in Operation state type 1 loads its data as a URL. The page ends the flow
 * through the bridge, which goes to setResultAndFinish.
 */
package com.melremex.vxstream.mobile.view.payment.account

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.melremex.pray.widget.snackbar.InfoSnackbar
import com.melremex.vxstream.common.model.entity.PaymentResult
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.base.AbsNetworkAwareActivity
import com.melremex.vxstream.mobile.common.net.CustomCookieManager
import com.melremex.vxstream.mobile.databinding.ViewCustomPaymentActivityBinding
import com.melremex.vxstream.mobile.extensions.v7.util.navigationClicks
import com.melremex.vxstream.mobile.model.CustomPaymentModel
import com.melremex.vxstream.mobile.model.event.LoadCustomPaymentEvent
import com.melremex.pray.util.bindProgresss
import com.melremex.vxstream.mobile.wm.CustomPaymentActivityViewModel
import java.util.Locale
import javax.inject.Inject
import org.fs.architecture.mvi.common.Failure
import org.fs.architecture.mvi.common.Idle
import org.fs.architecture.mvi.common.Operation
import org.fs.architecture.mvi.common.SyncState
import org.fs.architecture.mvi.util.EMPTY
import org.fs.architecture.mvi.util.plusAssign

/**
 * Delegating the (LayoutInflater) -> ViewBinding function type to the generated inflate reference
 * makes this activity itself callable as the binding inflater.
 */
class CustomPaymentActivity :
    AbsNetworkAwareActivity<CustomPaymentModel, CustomPaymentActivityViewModel, ViewCustomPaymentActivityBinding>(),
    CustomPaymentActivityView,
    (LayoutInflater) -> ViewBinding by ViewCustomPaymentActivityBinding::inflate {
    @Inject lateinit var cookieManager: CustomCookieManager
    @Inject lateinit var preferenceRepository: PreferenceRepository

    override val layoutRes: Int
        get() = R.layout.view_custom_payment_activity

    /**
     * This and the next five fields are filled in setUp and sent unchanged in the load event; each
     * stays empty when its key is missing.
     */
    private var periodCode = String.EMPTY
    private var planCode = String.EMPTY
    private var gatewayCode = String.EMPTY
    private var gatewayPackage = String.EMPTY
    private var promoCode = String.EMPTY
    private var gatewayFlow = String.EMPTY
    /**
     * Shows progress while a page loads and hides it when the page finishes. It writes to the same
     * progress view as the view-model state subscription in attach.
     */
    private val callback by lazy {
        object : WebViewClient() {

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                invalidateProgress(true)
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                invalidateProgress(false)
            }
        }
    }

    // Exposed to the payment page as "MobileBridge"
    private val bridge by lazy {
        object : PaymentCallback {

            /**
             * When error is true, this reports Failure with the page's message, and a null message
             * becomes empty. Otherwise it reports Success with an empty payload.
             */
            @JavascriptInterface
            override fun onPaymentComplete(
                error: Boolean,
                message: String?
            ) {
                if (error) {
                    setResultAndFinish(PaymentResult.Failure(message ?: String.EMPTY))
                } else {
                    setResultAndFinish(PaymentResult.Success(String.EMPTY))
                }
            }

            @JavascriptInterface
            override fun onPaymentCancel() {
                setResultAndFinish(PaymentResult.Cancel(String.EMPTY))
            }
        }
    }

    interface PaymentCallback {
        fun onPaymentComplete(
            error: Boolean,
            message: String?
        )

        fun onPaymentCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        animation.applyEnterAnimation(this)
    }

    /**
     * Back counts as a cancellation, so the caller always receives a result.
     */
    override fun onBackPressed() {
        setResultAndFinish(PaymentResult.Cancel(String.EMPTY))
        finish()
    }

    /**
     * The exit animation runs on every exit path, including setResultAndFinish.
     */
    override fun finish() {
        super.finish()
        animation.applyExitAnimation(this)
    }

    override fun setUp(state: Bundle?) {
        // A null bundle or a missing key leaves the field empty through orEmpty.
        periodCode = state?.getString("bundle.args.subscription.period.code")
            .orEmpty()

        planCode = state?.getString("bundle.args.subscription.plan.code", "")
            .orEmpty()

        gatewayCode = state?.getString("bundle.args.subscription.gateway.code", "")
            .orEmpty()

        gatewayPackage = state?.getString("bundle.args.subscription.gateway.package", "")
            .orEmpty()

        promoCode = state?.getString("bundle.args.promo.code", "")
            .orEmpty()

        gatewayFlow = state?.getString("bundle.args.gateway.flow", "")
            .orEmpty()

        val settings = binding.viewWeb.settings
        settings.let {
            it.setSupportZoom(false)
            it.setBuiltInZoomControls(false)
            it.setDisplayZoomControls(false)
            it.javaScriptCanOpenWindowsAutomatically = true
            // JavaScript must be on for the page and for the MobileBridge calls.
            it.javaScriptEnabled = true
            it.useWideViewPort = false
            it.mediaPlaybackRequiresUserGesture = false
            // The page is fetched fresh on each load instead of coming from the cache.
            it.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.viewWeb.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The page must call the bridge by exactly this name.
        binding.viewWeb.addJavascriptInterface(bridge, "MobileBridge")
        binding.viewWeb.webViewClient = callback

        val locale = Locale.getDefault()
        // Only the language code is sent, for example "tr" for a tr_TR locale.
        val language = locale.language

        cookieManager.add("_hilalplay.selectedLanguage", language)
        cookieManager.add("_hilalplay.parentPlatform", device.deviceOs)

        // The profile cookie is added only when a profile is selected and has an id. The token
        // cookie is added only when the stored jwt is not empty.
        preferenceRepository.selectedProfile?.profileId
            ?.also { cookieManager.add("_hilalplay.profileId", it.toString()) }

        preferenceRepository.jwt
            .takeIf { it != String.EMPTY }
            ?.also { cookieManager.add("_hilalplay.accessToken", it) }

        // This runs last, after every cookie above has been added.
        cookieManager.registerWebViewCookies(binding.viewWeb)
    }

    override fun attach() {
        super.attach()

        // Toolbar navigation goes through onBackPressed, so it also reports Cancel.
        disposeBag += binding.viewToolbar.navigationClicks()
            .subscribe { onBackPressed() }

        // Progress is shown only while the state is an Operation of type 1.
        disposeBag += viewModel
            .state()
            .map { it is Operation && it.type == 1 }
            .subscribe(binding.viewProgress::bindProgresss)

        disposeBag += viewModel.storage()
            .subscribe { render(it) }

        checkIfInitialLoadNeeded()
    }

    override fun setResultAndFinish(result: PaymentResult<String>) {
        // Session cookies are removed before the result is returned. Only Success gives RESULT_OK;
        // both Failure and Cancel give RESULT_CANCELED, so the caller reads the extra to tell them
        // apart.
        cookieManager.removeCookies()
        val intent = Intent().apply {
            putExtra("bundle.args.extra.result", result)
        }
        setResult(if (result is PaymentResult.Success) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun render(model: CustomPaymentModel) {
        // Only an Operation of type 1 does anything here; every other state is ignored.
        when (val state: SyncState = model.state) {
            is Idle -> Unit
            is Operation -> when (state.type) {
                1 -> {
                    render(model.data)
                }
                else -> Unit
            }
            is Failure -> Unit
        }
    }

    override fun loadIfNeeded() {
        // An empty url means nothing has been loaded yet. Once a page is showing, further calls
        // send no event, but they still clear snackbars.
        if (TextUtils.isEmpty(binding.viewWeb.url)) {
            accept(
                LoadCustomPaymentEvent(
                    periodCode = periodCode,
                    planCode = planCode,
                    gatewayCode = gatewayCode,
                    promoCode = promoCode,
                    gatewayPackage = gatewayPackage,
                    gatewatFlow = gatewayFlow
                )
            )
        }
        InfoSnackbar.clearSnackbars()
    }

    /**
     * Empty data is skipped, so the WebView is never asked to load an empty URL.
     */
    private fun render(data: String) {
        if (!TextUtils.isEmpty(data)) {
            binding.viewWeb.loadUrl(data)
        }
    }

    override fun onDestroy() {
        // The nullable _binding is used so nothing runs once the binding is gone. The WebView is
        // destroyed before super.onDestroy.
        _binding?.viewWeb?.destroy()
        super.onDestroy()
    }

    private fun invalidateProgress(enable: Boolean) {
        // The WebViewClient callbacks can arrive after the binding is released; in that case the
        // call does nothing.
        _binding?.viewProgress?.bindProgresss(enable)
    }
}
