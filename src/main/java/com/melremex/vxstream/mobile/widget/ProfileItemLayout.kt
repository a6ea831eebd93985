/*
 * A tappable profile tile: a circular avatar, a name and an edit or add icon, inflated from a
 * layout into this ConstraintLayout. bindProfile sizes the avatar and applies the selection
 * border. It then loads the avatar through Glide, or shows the add-profile slot when given
 * Profile.EMPTY. The image request waits until the avatar has been laid out. Clicks are forwarded
 * to whatever listener setClickListener has stored, and that reference is dropped on detach.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.melremex.vxstream.common.extensions.createResizerUrl
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.min

class ProfileItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(context, attrs) {
    /**
     * The lazy lookups rely on init having inflated the children into this view, which always
     * happens during construction.
     */
    private val viewAvatar by lazy {
        findViewById<CircleImageView>(R.id.ivCircle)
    }
    private val viewName by lazy {
        findViewById<TextView>(R.id.tvProfileName)
    }
    private val viewEditIcon by lazy {
        findViewById<ImageView>(R.id.ivEditIcon)
    }
    private val glide: GlideRequests by lazy {
        GlideApp.with(this)
    }

    private var profile: Profile? = null
    private var profileClickLister: ProfileClickLister? = null

    init {
        // Passing this as the root attaches the inflated children directly to this layout.
        View.inflate(context, R.layout.item_select_profile, this)
    }

    fun setAddIconVisibility(isVisible: Boolean) {
        viewEditIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sizing runs first, so the avatar's layout params are set before any image request reads the
     * view.
     */
    fun bindProfile(value: Profile, isSelected: Boolean, totalItemCount: Int) {
        calculateSizeOfAvatar()
        if (value == Profile.EMPTY) {
            viewAvatar.setImageResource(R.color.sambucus)
            // INVISIBLE rather than GONE keeps the name's space, so the add slot lines up with the
            // named tiles even though its text is hidden.
            viewName.visibility = View.INVISIBLE
            viewName.text = "str_add_profile".toLocalized()
            viewEditIcon.setImageResource(R.drawable.ic_add_profile)
        }else{
           if (isSelected){
               // Converts 5dp to pixels: at density 3 the border is 15px.
               viewAvatar.borderWidth = (5 *  viewAvatar.context.resources.displayMetrics.density).toInt()
               viewAvatar.borderColor = ContextCompat.getColor(viewAvatar.context, R.color.sandy)
           } else {
               // Clears any border left over from an earlier bind of this tile.
               viewAvatar.borderWidth = 0
           }
            viewAvatar?.let { view ->
                if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                    glide.load(value.avatarPath?.createResizerUrl(viewAvatar, true, scale = 0.5))
                        .applyCrop()
                        .placeholder(R.drawable.ic_empty_profile)
                        .error(R.drawable.ic_empty_profile)
                        .into(viewAvatar)
                } else {
                    view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first means the image loads once per wait, not again
                            // on every later layout change.
                            view.removeOnLayoutChangeListener(this)
                            glide.load(value.avatarPath?.createResizerUrl(viewAvatar, true, scale = 0.5))
                                .applyCrop()
                                .placeholder(R.drawable.ic_empty_profile)
                                .error(R.drawable.ic_empty_profile)
                                .into(viewAvatar)
                        }
                    })
                }
            }
            viewName.visibility = View.VISIBLE
            viewName.text = value.profileName
        }
        // The lambda reads profileClickLister at click time, so a listener set after bindProfile,
        // as ProfileListLayout does, still receives the click.
        setOnClickListener {
            profileClickLister?.onClicked(value)
        }
    }

    // Avatar takes a fifth of the screen's shorter side, capped at 60dp (100dp on tablets)
    private fun calculateSizeOfAvatar() {
        // Resources.getSystem() reports the whole display, not this view's context. On a 1080x2340
        // screen the shorter side is 1080, so a fifth is 216px.
        val width = min(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)

        val isTabletDevice by lazy {  resources.getBoolean(R.bool.isTablet) }
        // Continuing the example on a phone at density 3: min(216, 60×3 = 180) gives 180px for the
        // avatar's width and height.
        val itemDim = min(width / 5, ((if(isTabletDevice) 100 else 60) * resources.displayMetrics.density).toInt())
        viewAvatar.updateLayoutParams {
            this.width = itemDim
            height = itemDim
            // setPadding is not a LayoutParams member, so inside this block it resolves to this
            // ProfileItemLayout. That gives each tile 5dp of left and right padding.
            setPadding(
                (5f * resources.displayMetrics.density).toInt(),
                0,
                (5f * resources.displayMetrics.density).toInt(),
                0
            )
        }
        // The size is in sp, so the user's font scale still applies on top of 16 or 12.
        viewName?.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, if(isTabletDevice) 16f else 12f
        )
    }

    fun setClickListener(listener: ProfileClickLister) {
        profileClickLister = listener
    }

    /**
     * Drops the click listener reference once off screen. A reattached tile ignores clicks until
     * setClickListener is called again.
     */
    override fun onDetachedFromWindow() {
        profile = null
        profileClickLister = null
        super.onDetachedFromWindow()
    }
}
