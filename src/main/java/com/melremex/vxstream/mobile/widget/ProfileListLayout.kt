/*
 * A centred horizontal row of ProfileItemLayout tiles, rebuilt from scratch on each loadProfiles
 * call. Every tile reports clicks through one shared forwarding listener, which passes them to
 * whatever listener was set last.
 */
package com.melremex.vxstream.mobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.melremex.vxstream.common.actionTypeHelpers.ProfileActionHelper
import com.melremex.vxstream.common.model.entity.Profile
import com.melremex.vxstream.common.model.entity.ProfileListEntity

class ProfileListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : LinearLayout(context, attrs) {
    private var listener: ProfileClickLister? = null


    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setListener(profileClicklistener : ProfileClickLister) {
        listener = profileClicklistener
    }

    fun loadProfiles(data: ProfileListEntity,selectedProfile: Profile) {
        // Discards all tiles from the previous load before adding new ones.
        removeAllViews()
        val totalItemCount = data.let {
            // Uses the list size when a list exists, otherwise 1 if addable is true, else 0. Three
            // profiles give 3, and a null list with addable true gives 1.
            it.userProfileList?.size ?: if(it.addable == true) 1 else 0
        }
        data.userProfileList?.forEach {
            addProfileView(it,selectedProfile,totalItemCount)
        }

        if(ProfileActionHelper.getProfileAddButtonVisibility(data)){
            // No add tile is offered while the selected profile is of type "KIDS".
            if(selectedProfile.profileType != "KIDS") {
                addProfileView(Profile.EMPTY,selectedProfile,totalItemCount)
            }
        }
    }

    /**
     * Tiles hold this forwarder rather than the outer listener, so setListener can replace the
     * target after the tiles exist.
     */
    private val _Listener = object : ProfileClickLister{
        override fun onClicked(profile: Profile) {
            listener?.onClicked(profile)
        }
    }

    private fun addProfileView(value: Profile,selectedProfile: Profile,totalItemCount: Int){
        val itemView =ProfileItemLayout(context).apply {
            // A tile is marked selected when its profile equals selectedProfile.
            bindProfile(value,value == selectedProfile,totalItemCount)
            setClickListener(_Listener)
        }
        addView(itemView)
    }

    override fun onDetachedFromWindow() {
        listener = null
        super.onDetachedFromWindow()
    }
}
