/*
 * Fills the fields of an EmailDialogFragment from four Providers kept since construction.
 * injectMembers first hands the Android injector and the view model to the setters of the dialog's
 * base classes. It then assigns the active-user and need-email variables through the two static
 * setters below. Each call asks every provider once, and null results are stored without a check.
 */
package com.melremex.vxstream.mobile.view.emailDialogFragment;

import com.melremex.vxstream.common.model.entity.NeedEmail;
import com.melremex.vxstream.common.model.entity.User;
import com.melremex.vxstream.common.util.Variable;
import com.melremex.vxstream.mobile.wm.EmailDialogFragmentViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.core.AbstractDialogFragment_MembersInjector;

public final class EmailDialogFragment_MembersInjector implements MembersInjector<EmailDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EmailDialogFragmentViewModel> viewModelProvider;

  private final Provider<Variable<User>> activeUserProvider;

  private final Provider<Variable<NeedEmail>> needEmailVariableProvider;

  public EmailDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EmailDialogFragmentViewModel> viewModelProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<NeedEmail>> needEmailVariableProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.activeUserProvider = activeUserProvider;
    this.needEmailVariableProvider = needEmailVariableProvider;
  }

  public static MembersInjector<EmailDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EmailDialogFragmentViewModel> viewModelProvider,
      Provider<Variable<User>> activeUserProvider,
      Provider<Variable<NeedEmail>> needEmailVariableProvider) {
    // Forwards the four providers in the constructor's order; their four types all differ, so a
    // mismatched argument fails to compile.
    return new EmailDialogFragment_MembersInjector(androidInjectorProvider, viewModelProvider,
        activeUserProvider, needEmailVariableProvider);
  }

  @Override
  public void injectMembers(EmailDialogFragment instance) {
    // The base-dialog setters run before the fragment's own fields are assigned.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // If get() throws here, needEmailVariable stays unassigned for this instance.
    injectActiveUser(instance, activeUserProvider.get());
    injectNeedEmailVariable(instance, needEmailVariableProvider.get());
  }

  /**
   * Direct field write, so activeUser needs at least package visibility; callable alone with any
   * value, including null.
   */
  public static void injectActiveUser(EmailDialogFragment instance, Variable<User> activeUser) {
    instance.activeUser = activeUser;
  }

  public static void injectNeedEmailVariable(EmailDialogFragment instance,
      Variable<NeedEmail> needEmailVariable) {
    instance.needEmailVariable = needEmailVariable;
  }
}
