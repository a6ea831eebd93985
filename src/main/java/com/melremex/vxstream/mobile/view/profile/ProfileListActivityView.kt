package com.melremex.vxstream.mobile.view.profile

import com.melremex.vxstream.common.model.ProfileListModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

/**
 * View contract for the profile list: one navigation mode click stream in, ProfileListModel
 * rendered out.
 */
interface ProfileListActivityView : View {

  /**
   *  Bind navigation mode click listener.
   *
   *  @return true|false [Observable<Boolean>]
   */
  fun bindNavigationModeClickEvent(): Observable<Boolean>

  /**
   *  Render [ProfileListModel] data to views.
   *
   *  @param model [ProfileListModel]
   */
  fun render(model: ProfileListModel)
}
