/*
 * Sets the injected members of an AbsNetworkAwareActivity from four providers. injectMembers takes
 * one value from each provider in turn and assigns it. The Android injector and the view model go
 * through the superclasses' static injectors. Then utilRepository and forcelogin go through the
 * two static methods here, which write the fields directly, so those fields must stay non-private
 * and visible in this package.
 */
package com.melremex.vxstream.mobile.common.base;

import androidx.viewbinding.ViewBinding;

import com.melremex.vxstream.common.model.entity.ForceLogin;
import com.melremex.vxstream.common.repo.UtilRepository;
import com.melremex.vxstream.common.util.Variable;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import org.fs.architecture.mvi.common.Model;
import org.fs.architecture.mvi.common.ViewModel;
import org.fs.architecture.mvi.core.AbstractActivity_MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AbsNetworkAwareActivity_MembersInjector<T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> implements MembersInjector<AbsNetworkAwareActivity<T, VM, VB>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Typed to VM, the activity's own view model parameter, so the value handed to
  // AbstractActivity's injector matches it.
  private final Provider<VM> viewModelProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<Variable<ForceLogin>> forceloginProvider;

  public AbsNetworkAwareActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VM> viewModelProvider, Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.forceloginProvider = forceloginProvider;
  }

  public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> MembersInjector<AbsNetworkAwareActivity<T, VM, VB>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VM> viewModelProvider, Provider<UtilRepository> utilRepositoryProvider,
      Provider<Variable<ForceLogin>> forceloginProvider) {
    return new AbsNetworkAwareActivity_MembersInjector<T, VM, VB>(androidInjectorProvider, viewModelProvider, utilRepositoryProvider, forceloginProvider);
  }

  @Override
  public void injectMembers(AbsNetworkAwareActivity<T, VM, VB> instance) {
    // Superclass members are set first, DaggerAppCompatActivity's before AbstractActivity's; get
    // is called on every injection, so an unscoped provider gives each activity a fresh instance.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AbstractActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectUtilRepository(instance, utilRepositoryProvider.get());
    injectForcelogin(instance, forceloginProvider.get());
  }

  // Static and public so one field can be set on its own, the way injectMembers sets the
  // superclass fields.
  public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> void injectUtilRepository(AbsNetworkAwareActivity<T, VM, VB> instance,
      UtilRepository utilRepository) {
    instance.utilRepository = utilRepository;
  }

  // Assigns the given ForceLogin variable as it is; nothing here checks it for null.
  public static <T extends Model<?>, VM extends ViewModel<T>, VB extends ViewBinding> void injectForcelogin(
      AbsNetworkAwareActivity<T, VM, VB> instance, Variable<ForceLogin> forcelogin) {
    instance.forcelogin = forcelogin;
  }
}
