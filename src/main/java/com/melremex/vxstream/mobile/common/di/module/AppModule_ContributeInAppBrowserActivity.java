/*
 * Supplies Dagger's Android injection with a factory for InAppBrowserActivity, keyed by that
 * class. Its subcomponent installs ActivityModule and ProviderActivityModule and carries
 * @ForActivity.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

@Module(
    subcomponents = AppModule_ContributeInAppBrowserActivity.InAppBrowserActivitySubcomponent.class
)
public abstract class AppModule_ContributeInAppBrowserActivity {
  /**
   * Private because the class only holds abstract declarations for Dagger to read.
   */
  private AppModule_ContributeInAppBrowserActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InAppBrowserActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InAppBrowserActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface InAppBrowserActivitySubcomponent extends AndroidInjector<InAppBrowserActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InAppBrowserActivity> {
    }
  }
}
