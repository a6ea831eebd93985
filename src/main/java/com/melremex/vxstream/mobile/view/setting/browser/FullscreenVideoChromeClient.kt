/*
 * Lets a WebView show its fullscreen video view by adding it over the activity's layout and
 * removing it again when hidden. The shown view and its callback are kept together and cleared
 * together, so at most one custom view is shown at a time.
 */
package com.melremex.vxstream.mobile.view.setting.browser

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

class FullscreenVideoChromeClient(val activity: Activity) : WebChromeClient() {

    private var fullScreenVideoView: View? = null

    private var customViewCallback: CustomViewCallback? = null

    /**
     * Resolved at construction, so the activity's content view must already be set; if there is no
     * first child, or it is not a ViewGroup, the cast throws.
     */
    private val viewGroup : ViewGroup = activity
            .findViewById<View>(android.R.id.content)
            .let { it as ViewGroup}
            .getChildAt(0) as ViewGroup

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second request while a view is shown hides the current view and rejects the new one at
        // once through its own callback.
        if (fullScreenVideoView != null) {
            onHideCustomView()
            callback.onCustomViewHidden()
            return
        }
        fullScreenVideoView = view
        customViewCallback = callback
        // Add the custom view to its container.
        viewGroup.addView(view, FrameLayout.LayoutParams(-1, -1))
    }

    override fun onHideCustomView() {
        viewGroup.removeView(fullScreenVideoView)
        fullScreenVideoView = null
        // Cleared before it is invoked, so a nested hide call finds no callback and cannot notify
        // it twice.
        val shownCallback = customViewCallback
        customViewCallback = null
        shownCallback?.onCustomViewHidden()
    }
}
