/*
 * Registers InviteActivity for Dagger member injection. Its class key leads to a subcomponent
 * factory, and each created subcomponent holds the activity plus the bindings of the two activity
 * modules.
 */
package com.melremex.vxstream.mobile.common.di.module;

import com.melremex.vxstream.mobile.view.setting.invite.InviteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.fs.architecture.mvi.common.ForActivity;

/**
 * Listing the subcomponent here is what lets the parent component supply the Factory that the
 * binding below needs.
 */
@Module(
    subcomponents = AppModule_ContributeInviteActivity.InviteActivitySubcomponent.class
)
public abstract class AppModule_ContributeInviteActivity {
  private AppModule_ContributeInviteActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InviteActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          ActivityModule.class,
          ProviderActivityModule.class
      }
  )
  @ForActivity
  public interface InviteActivitySubcomponent extends AndroidInjector<InviteActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteActivity> {
    }
  }
}
