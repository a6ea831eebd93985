package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.mediarouter.app.MediaRouteButton
import com.melremex.vxstream.common.actionTypeHelpers.CastActionHelper
import com.melremex.vxstream.common.model.entity.PlayAction

/**
 * <code>CustomMediaRouteButton</code> proxies click actions from the <code>MediaRouteButton</code>.
 * It takes the decision to click on button according to the available data
 */
class CustomMediaRouteButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        style: Int = 0
) : MediaRouteButton(context, attrs) {
    /**
     * Source play action to handle click action
     */
    private var castAction: PlayAction? = null

    /**
     * Listener to capture click actions.
     */
    private var performClickListener: MediaButtonPerformClickListener? = null

    /**
     * Load play action and click listener to handle click actions
     *
     * @param castAction Source play action.
     * @param performClickListener Listener to capture click actions.
     */
    fun loadCastActionAncClickLister(
            castAction: PlayAction? = null,
            performClickListener: MediaButtonPerformClickListener? = null
    ) {
        // Calling with no arguments clears both, after which every click is refused.
        this.castAction = castAction
        this.performClickListener = performClickListener
    }

    // Interface definition for a callback to be invoked when CustomMediaRouteButton triggers an event.
    interface MediaButtonPerformClickListener {
        fun showMessage(title: String, description: String)
        fun showSubscriptionPopup()
    }

    override fun performClick(): Boolean {
        // Starts false, so unless castUnlocked runs before castButtonClickLogic returns, the click
        // is refused.
        var isClickable = false
        CastActionHelper.castButtonClickLogic(
                castAction = castAction,
                startToCast = {
                    isClickable = true
                },
                showPackagesWarningDialog = {
                    isClickable = false
                    performClickListener?.showSubscriptionPopup()
                },
                showWarningDialog = { title, description ->
                    isClickable = false
                    performClickListener?.showMessage(title ?: "", description ?: "")
                }
        )
        // Returning early skips super.performClick, so MediaRouteButton shows no route dialog and
        // no click listener runs.
        if (!isClickable) return false
        return super.performClick()
    }

    override fun onDetachedFromWindow() {
        // Dropping both references on detach means they must be loaded again after the view is
        // reattached.
        castAction = null
        performClickListener = null
        super.onDetachedFromWindow()
    }
}
