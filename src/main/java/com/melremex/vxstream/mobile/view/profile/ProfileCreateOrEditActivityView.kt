package com.melremex.vxstream.mobile.view.profile

import com.melremex.vxstream.common.model.ProfileCreateOrEditModel

import io.reactivex.Observable

import org.fs.architecture.mvi.common.View

/**
 * View contract for creating or editing a profile. Each bind method turns one user action into an
 * Observable<Boolean>, and render is where model state reaches the views. The kids switch binding
 * is spelled with a dotless ı, so implementers must match it exactly.
 */
interface ProfileCreateOrEditActivityView : View {

  /**
   *  Bind toolbar action listener.
   *
   *  @return true|false [Observable<Boolean>]
   */
  fun bindToolbarActionClick(): Observable<Boolean>

  /**
   *  Bind toolbar cancel action listener.
   *
   *  @return true|false [Observable<Boolean>]
   */
  fun bindToolbarCancelActionClick(): Observable<Boolean>

  /**
   *  Bind language click listener.
   *
   *  @return true|false [Observable<Boolean>]
   */
  fun bindLanguagesClick(): Observable<Boolean>

  /**
   *  Bind avatar edit click listener.
   *
   *  @return true|false [Observable<Boolean>]
   */
  fun bindAvatarClick(): Observable<Boolean>

  /**
   *  Bind delete profile click listener.
   *
   *  @return true|false [Observable<Boolean>]
   */
  fun bindDeleteProfileClick(): Observable<Boolean>

  /**
   *  Bind switch event listener for kids profile.
   *
   *  @return true|false [Observable<Boolean>]
   */
  fun bindKıdsProfileSwitch(): Observable<Boolean>

  /**
   *  Render [ProfileCreateOrEditModel] data to views.
   *
   *  @param model [ProfileCreateOrEditModel]
   */
  fun render(model: ProfileCreateOrEditModel)
}
