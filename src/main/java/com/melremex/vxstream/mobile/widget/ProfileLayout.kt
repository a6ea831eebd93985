/*
 * Shows the current account's header: the selected profile's circular avatar and name, plus an
 * optional user code, all filled in by bindUser after inflation.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.mobile.R
import com.melremex.vxstream.mobile.common.glide.GlideApp
import com.melremex.vxstream.mobile.common.glide.GlideRequests
import org.fs.architecture.mvi.util.isNotNullOrEmpty

class ProfileLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : ConstraintLayout(context, attrs, style) {
  private val viewImageUser by lazy {
    findViewById<ImageView>(R.id.viewImageUser)
  }

  private val viewTextUser by lazy {
    findViewById<TextView>(R.id.viewTextUser)
  }

  private val viewTextUserCode by lazy {
    findViewById<TextView>(R.id.viewTextUserCode)
  }

  private val glide: GlideRequests by lazy {
    GlideApp.with(this)
  }

  init {
    inflate(context, R.layout.view_profile_layout, this)
  }

  fun bindUser(user: User, visibleUserCode: Boolean = false, selectedProfile: Profile) {
    // Clearing first cancels any pending request on this ImageView, so an older avatar cannot land
    // after the new one.
    glide.clear(viewImageUser)
    glide.load(selectedProfile.avatarPath)
        .applyCircularCrop()
        .into(viewImageUser)
    viewTextUser.text = selectedProfile.profileName

    // The code row is shown only when the caller asks for it and the user actually has a non-empty
    // code. Otherwise it is GONE and takes no space.
    if (user.userCode.isNotNullOrEmpty() && visibleUserCode) {
      viewTextUserCode.visibility = View.VISIBLE
      viewTextUserCode.text = user.userCode
    } else {
      viewTextUserCode.visibility = View.GONE
    }
  }
}
