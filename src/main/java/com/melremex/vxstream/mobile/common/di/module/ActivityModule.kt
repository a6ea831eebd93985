/*
 * Registers two kinds of Dagger entries for the dagger.android extension. The @Binds methods
 * expose each screen activity under its view interface, and the @ContributesAndroidInjector
 * methods each generate an injector subcomponent for one fragment or dialog class. A view binding
 * only resolves inside a graph that already supplies the concrete activity, and it then hands that
 * same object to anything that requests the interface. Each contributed fragment's subcomponent is
 * a child of whichever component installs this module, so it inherits that component's bindings
 * plus those of the modules listed on its contributor. At runtime a fragment's injection call
 * finds its factory by the fragment's class, so a class that has no contributor here cannot be
 * injected through this map.
 */
package com.melremex.vxstream.mobile.common.di.module

import com.melremex.pray.view.CurrentCalendarPagerFragment
import com.melremex.pray.view.GregorianPagerFragment
import com.melremex.pray.view.HijriPagerFragment
import com.melremex.pray.view.NearbyMosquesActivity
import com.melremex.pray.view.NearbyMosquesActivityView
import com.melremex.pray.view.PrayCompassActivity
import com.melremex.pray.view.PrayCompassActivityView
import com.melremex.pray.view.PrayFragment
import com.melremex.pray.view.PrayMethodActivity
import com.melremex.pray.view.PrayMethodBottomSheetFragment
import com.melremex.pray.view.PrayMethodsActivityView
import com.melremex.pray.view.RamadanCalendarActivity
import com.melremex.pray.view.RamadanCalendarActivityView
import com.melremex.pray.view.reminder.PrayReminderActivity
import com.melremex.pray.view.reminder.PrayReminderActivityView
import com.melremex.pray.view.reminder.soundFilter.SoundFilterBottomSheetFragment
import com.melremex.pray.view.reminder.timeFilter.TimeFilterBottomSheetFragment
import com.melremex.vxstream.mobile.common.player.PlayerAnalytics
import com.melremex.vxstream.mobile.common.player.PlayerAnalyticsImp
import com.melremex.vxstream.mobile.mvvm.allFavorites.SuperAppMyFavouritesFragment
import com.melremex.vxstream.mobile.mvvm.dashboard.view.SuperAppHomeFragment
import com.melremex.vxstream.mobile.mvvm.dialog.CoreBaseDialog
import com.melremex.vxstream.mobile.mvvm.dialog.InAppMessagesDialogFragment
import com.melremex.vxstream.mobile.mvvm.dialog.InvitedDialogFragment
import com.melremex.vxstream.mobile.mvvm.dialog.MyFavouritesDialogFragment
import com.melremex.vxstream.mobile.mvvm.dialog.TasbihDialogFragment
import com.melremex.vxstream.mobile.mvvm.duas.view.ChaptersOfDuasFragment
import com.melremex.vxstream.mobile.mvvm.duas.view.DuasByChapterFragment
import com.melremex.vxstream.mobile.mvvm.duas.view.DuasFragment
import com.melremex.vxstream.mobile.mvvm.familySharing.FamilySharingFragment
import com.melremex.vxstream.mobile.mvvm.hadiths.view.HadithDetailFragment
import com.melremex.vxstream.mobile.mvvm.hadiths.view.HadithFragment
import com.melremex.vxstream.mobile.mvvm.messages.view.InAppMessagesFragment
import com.melremex.vxstream.mobile.mvvm.names.view.NamesFragment
import com.melremex.vxstream.mobile.mvvm.pray.view.PrayDashboardFragment
import com.melremex.vxstream.mobile.mvvm.praySettings.PraySettingsFragment
import com.melremex.vxstream.mobile.mvvm.praySettings.view.TranslationLanguagesFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.BookmarkListFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.JuzListFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.QuranFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.SurahListFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.VersesContainerFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.VersesFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.pageBottomSheet.QuranPageSelectionBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.pageView.QuranPageFragment
import com.melremex.vxstream.mobile.mvvm.quran.view.pageView.QuranPagesContainerFragment
import com.melremex.vxstream.mobile.mvvm.quranRadio.QuranRadioFragment
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.SelectionBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.settings.GeneralSettingsFragment
import com.melremex.vxstream.mobile.mvvm.settings.LanguageFragment
import com.melremex.vxstream.mobile.mvvm.settings.SuperAppSettingsFragment
import com.melremex.vxstream.mobile.mvvm.superApp.menuBottomSheet.MenuBottomSheetFragment
import com.melremex.vxstream.mobile.mvvm.tasbih.view.TasbihFragment
import com.melremex.vxstream.mobile.mvvm.travel.view.TravelFragment
import com.melremex.vxstream.mobile.mvvm.weather.view.WeatherFragment
import com.melremex.vxstream.mobile.view.DownloadFragment
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.LandingActivity
import com.melremex.vxstream.mobile.view.LandingActivityView
import com.melremex.vxstream.mobile.view.MainActivity
import com.melremex.vxstream.mobile.view.MainActivityView
import com.melremex.vxstream.mobile.view.SearchFragment
import com.melremex.vxstream.mobile.view.avatar.SelectAvatarActivity
import com.melremex.vxstream.mobile.view.avatar.SelectAvatarActivityView
import com.melremex.vxstream.mobile.view.category.CategoryEpisodeActivity
import com.melremex.vxstream.mobile.view.category.CategoryEpisodeActivityView
import com.melremex.vxstream.mobile.view.category.filter.ViewAllFilterBottomSheetFragment
import com.melremex.vxstream.mobile.view.detail.DetailEpisodeFragment
import com.melremex.vxstream.mobile.view.detail.DetailMoreLikeThisFragment
import com.melremex.vxstream.mobile.view.detail.DetailTrailerFragment
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivity
import com.melremex.vxstream.mobile.view.detail.EpisodeDetailActivityView
import com.melremex.vxstream.mobile.view.detail.storyLinesBottomSheet.StoryLinesBottomSheetFragment
import com.melremex.vxstream.mobile.view.downloadDetail.DownloadDetailActivity
import com.melremex.vxstream.mobile.view.downloadDetail.DownloadDetailActivityView
import com.melremex.vxstream.mobile.view.emailDialogFragment.EmailDialogFragment
import com.melremex.vxstream.mobile.view.helps.HelpActivityView
import com.melremex.vxstream.mobile.view.helps.HelpsActivity
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteActivity
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteActivityView
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteConfirmFragment
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteServicesFragment
import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportActivity
import com.melremex.vxstream.mobile.view.helps.support.CustomerSupportActivtiyView
import com.melremex.vxstream.mobile.view.homeCategory.CategoryFilterBottomSheetFragment
import com.melremex.vxstream.mobile.view.liveDetail.DetailLiveCategoryFragment
import com.melremex.vxstream.mobile.view.liveDetail.LiveDetailActivity
import com.melremex.vxstream.mobile.view.liveDetail.LiveDetailActivityView
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.DetailEpgListFragment
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.EpgListBottomSheetFragment
import com.melremex.vxstream.mobile.view.payment.PromoCodeDialogFragment
import com.melremex.vxstream.mobile.view.payment.account.CustomPaymentActivity
import com.melremex.vxstream.mobile.view.payment.account.CustomPaymentActivityView
import com.melremex.vxstream.mobile.view.payment.account.PaymentMethodFragment
import com.melremex.vxstream.mobile.view.player.PlaybackSpeedDialogFragment
import com.melremex.vxstream.mobile.view.player.PlayerActivity
import com.melremex.vxstream.mobile.view.player.PlayerActivityView
import com.melremex.vxstream.mobile.view.player.SubtitleDialogFragment
import com.melremex.vxstream.mobile.view.player.SubtitleTextSizeDialogFragment
import com.melremex.vxstream.mobile.view.player.VideoTrackDialogFragment
import com.melremex.vxstream.mobile.view.player.livePlayer.LivePlayerActivity
import com.melremex.vxstream.mobile.view.player.livePlayer.LivePlayerActivityView
import com.melremex.vxstream.mobile.view.player.livePlayer.channels.ChannelListDialogFragment
import com.melremex.vxstream.mobile.view.player.livePlayer.epgList.EpgListDialogFragment
import com.melremex.vxstream.mobile.view.profile.LanguageBottomSheetFragment
import com.melremex.vxstream.mobile.view.profile.ProfileCreateOrEditActivity
import com.melremex.vxstream.mobile.view.profile.ProfileCreateOrEditActivityView
import com.melremex.vxstream.mobile.view.profile.ProfileListActivity
import com.melremex.vxstream.mobile.view.profile.ProfileListActivityView
import com.melremex.vxstream.mobile.view.rating.RatingBottomSheetFragment
import com.melremex.vxstream.mobile.view.setting.SettingFragment
import com.melremex.vxstream.mobile.view.setting.account.AccountActivity
import com.melremex.vxstream.mobile.view.setting.account.AccountActivityView
import com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet.UpdateAccountBottomSheetFragment
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivity
import com.melremex.vxstream.mobile.view.setting.activeDevice.ActiveDeviceActivityView
import com.melremex.vxstream.mobile.view.setting.app.AppSettingActivity
import com.melremex.vxstream.mobile.view.setting.app.AppSettingActivityView
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivity
import com.melremex.vxstream.mobile.view.setting.browser.InAppBrowserActivityView
import com.melremex.vxstream.mobile.view.setting.developerSettings.DeveloperSettingsActivity
import com.melremex.vxstream.mobile.view.setting.developerSettings.DeveloperSettingsActivityView
import com.melremex.vxstream.mobile.view.setting.developerSettings.locationInfo.LocationInfoActivity
import com.melremex.vxstream.mobile.view.setting.developerSettings.locationInfo.LocationInfoActivityView
import com.melremex.vxstream.mobile.view.setting.invite.InviteActivity
import com.melremex.vxstream.mobile.view.setting.invite.InviteActivityView
import com.melremex.vxstream.mobile.view.setting.list.MyListActivity
import com.melremex.vxstream.mobile.view.setting.list.MyListActivityView
import com.melremex.vxstream.mobile.view.setting.notification.NotificationActivity
import com.melremex.vxstream.mobile.view.setting.notification.NotificationActivityView
import com.melremex.vxstream.mobile.view.setting.pick.AppSettingPickActivity
import com.melremex.vxstream.mobile.view.setting.pick.AppSettingPickActivityView
import com.melremex.vxstream.mobile.view.sign.ForgotPasswordActivity
import com.melremex.vxstream.mobile.view.sign.ForgotPasswordActivityView
import com.melremex.vxstream.mobile.view.sign.country.CountryFragment
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivity
import com.melremex.vxstream.mobile.view.sign.`in`.SignInActivityView
import com.melremex.vxstream.mobile.view.sign.resetPassword.ResetPasswordActivity
import com.melremex.vxstream.mobile.view.sign.resetPassword.ResetPasswordActivityView
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivity
import com.melremex.vxstream.mobile.view.sign.up.SignUpActivityView
import com.melremex.vxstream.mobile.view.subscriptions.ChangePlanActivity
import com.melremex.vxstream.mobile.view.subscriptions.ChangePlanActivityView
import com.melremex.vxstream.mobile.view.subscriptions.PaymentMethodActivity
import com.melremex.vxstream.mobile.view.subscriptions.PaymentMethodActivityView
import com.melremex.vxstream.mobile.view.subscriptions.PlanFragments.PlanFragment
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivity
import com.melremex.vxstream.mobile.view.subscriptions.SubscriptionPlansActivityView
import com.melremex.vxstream.mobile.view.subscriptions.vipInfo.VipInfoBottomSheetFragment
import com.melremex.vxstream.mobile.view.verify.VerificationActivity
import com.melremex.vxstream.mobile.view.verify.VerificationActivityView
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivity
import com.melremex.vxstream.mobile.view.welcome.WelcomeActivityView

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.common.ForFragment

@Module
abstract class ActivityModule {

    /**
     * Exposes the LandingActivity object itself as LandingActivityView without creating anything
     * new. Dagger resolves the interface by delegating to the binding that supplies
     * LandingActivity, so a request for the view only compiles in a graph that has that activity.
     * The parameter type must be assignable to the return type, which holds only while
     * LandingActivity implements LandingActivityView.
     */
    @Binds
    @ForActivity
    abstract fun bindLandingActivityView(activity: LandingActivity): LandingActivityView

    /**
     * Follows the same delegation as the landing binding. Requesting MainActivityView in a graph
     * with no MainActivity binding is a compile-time missing-binding error, not a runtime null.
     */
    @Binds
    @ForActivity
    abstract fun bindMainActivityView(activity: MainActivity): MainActivityView

    /**
     * sign
     */
    @Binds
    @ForActivity
    abstract fun bindSignInActivityView(activity: SignInActivity): SignInActivityView

    @Binds
    @ForActivity
    abstract fun bindVerificationActivityView(activity: VerificationActivity): VerificationActivityView

    /**
     * Requests for ForgotPasswordActivityView receive the ForgotPasswordActivity instance of the
     * graph they are resolved in, with no wrapper in between.
     */
    @Binds
    @ForActivity
    abstract fun bindForgotPasswordActivityView(activity: ForgotPasswordActivity): ForgotPasswordActivityView

    /**
     * Delegates to ResetPasswordActivity, so whatever that activity implements of
     * ResetPasswordActivityView is what consumers call.
     */
    @Binds
    @ForActivity
    abstract fun bindResetPasswordActivityView(activity: ResetPasswordActivity): ResetPasswordActivityView

    /**
     * Generates a subcomponent and an AndroidInjector.Factory for CountryFragment, and adds that
     * factory to the multibound injector map keyed by this class. FragmentModule and
     * ProviderFragmentModule are installed only inside that subcomponent, so their bindings serve
     * this fragment's injection and are not visible to the component holding this module. The
     * method is never called; it must stay parameterless and return the concrete, non-generic
     * class.
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeCountryFragment(): CountryFragment

    /**
     * The sign-up screen's view interface resolves to the SignUpActivity instance, so the activity
     * must keep implementing SignUpActivityView for this to compile.
     */
    @Binds
    @ForActivity
    abstract fun bindSignUpActivityView(activity: SignUpActivity): SignUpActivityView

    /***
     * profile
     */
    @Binds
    @ForActivity
    abstract fun bindProfileListActivityView(activity: ProfileListActivity): ProfileListActivityView

    /**
     * Resolves ProfileCreateOrEditActivityView to the activity itself; the profile screens share
     * no object through these bindings, because each one binds its own activity.
     */
    @Binds
    @ForActivity
    abstract fun bindProfileCreateOrEditActivityView(activity: ProfileCreateOrEditActivity): ProfileCreateOrEditActivityView

    /**
     * Binds SelectAvatarActivityView by delegation only; no new SelectAvatarActivity is created
     * for the request.
     */
    @Binds
    @ForActivity
    abstract fun bindSelectAvatarActivityView(activity: SelectAvatarActivity): SelectAvatarActivityView

    /***
     * welcome
     */
    @Binds
    @ForActivity
    abstract fun bindWelcomeActivityView(activity: WelcomeActivity): WelcomeActivityView

    /**
     * home
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * Dagger names the generated subcomponent after this module and this method. Renaming
     * contributeHomeFragment therefore changes the generated class names, but not which fragment
     * is injected, because the map key comes from the return type.
     */
    @ForFragment
    abstract fun contributeHomeFragment(): HomeFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * SearchFragment gets its own subcomponent with the two fragment modules, separate from the
     * one generated for HomeFragment.
     */
    @ForFragment
    abstract fun contributeSearchFragment(): SearchFragment

    /**
     * No modules are listed here, so the generated subcomponent holds only the fragment instance
     * and what it inherits from the parent component. A dependency supplied only by FragmentModule
     * or ProviderFragmentModule will not resolve for MenuBottomSheetFragment.
     */
    @ContributesAndroidInjector
    @ForFragment
    abstract fun contributeMenuBottomSheetFragment(): MenuBottomSheetFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * Uses the same two modules as most contributors, so LanguageBottomSheetFragment can draw on
     * the fragment-level bindings they declare.
     */
    @ForFragment
    abstract fun contributeLanguageBottomSheetFragment(): LanguageBottomSheetFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * The injector key is the return type, InvitedDialogFragment, not the method's spelling, so
     * only instances of exactly that class are served by this entry.
     */
    @ForFragment
    abstract fun contributeInviteDialogFragment(): InvitedDialogFragment

    /**
     * player
     */
    @Binds
    @ForActivity
    abstract fun bindPlayerActivityView(activity: PlayerActivity): PlayerActivityView

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * SubtitleDialogFragment is injected through its own subcomponent when it calls its injector,
     * independently of the PlayerActivity view binding below.
     */
    @ForFragment
    abstract fun contributeSubtitleDialogFragment(): SubtitleDialogFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * A fresh subcomponent is created each time a PlaybackSpeedDialogFragment is injected, so
     * objects built for one dialog instance are not reused by the next.
     */
    @ForFragment
    abstract fun contributePlaybackSpeedDialogFragment(): PlaybackSpeedDialogFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * Gives VideoTrackDialogFragment the same module set as the other player dialogs, so all of
     * them resolve fragment-level dependencies in the same way.
     */
    @ForFragment
    abstract fun contributeVideoTrackDialogFragment(): VideoTrackDialogFragment

    @Binds
    @ForActivity
    abstract fun bindPlayerAnalytivs(analytics: PlayerAnalyticsImp): PlayerAnalytics


    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * SubtitleTextSizeDialogFragment is keyed separately from SubtitleDialogFragment, so each of
     * the two dialogs needs its own entry to be injectable.
     */
    @ForFragment
    abstract fun contributeSubtiteTextSizeDialogFragment(): SubtitleTextSizeDialogFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * Registers RatingBottomSheetFragment's injector factory; a subclass of it would not match
     * this key, because lookup uses the exact runtime class.
     */
    @ForFragment
    abstract fun contributeRatingBottomSheetFragment(): RatingBottomSheetFragment

    /***
     * live player
     */
    @Binds
    @ForActivity
    abstract fun bindLivePlayerActivityView(activity: LivePlayerActivity): LivePlayerActivityView

    /**
     * LiveDetailActivityView resolves to the LiveDetailActivity in the current graph; the live
     * player binding above is a separate interface and activity.
     */
    @Binds
    @ForActivity
    abstract fun bindLiveDetailActivityView(activity: LiveDetailActivity): LiveDetailActivityView

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * ChannelListDialogFragment's subcomponent is built when the dialog injects itself, and it is
     * dropped along with the fragment's injected references.
     */
    @ForFragment
    abstract fun contributeChannelListDialogFragment(): ChannelListDialogFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * EpgListDialogFragment under the live player package is a different class from
     * EpgListBottomSheetFragment further down, so the two have separate entries and do not
     * collide.
     */
    @ForFragment
    abstract fun contributeEpgListDialogFragment(): EpgListDialogFragment

    /**
     * Setting
     */
    @Binds
    @ForActivity
    abstract fun bindAccountActivityView(activity: AccountActivity): AccountActivityView

    /**
     * MyListActivityView requests resolve to MyListActivity by delegation, which requires that
     * activity to be bound in the resolving graph.
     */
    @Binds
    @ForActivity
    abstract fun bindMyListActivityView(activity: MyListActivity): MyListActivityView

    /**
     * Binds the app settings screen's view; AppSettingPickActivity below has its own interface and
     * binding.
     */
    @Binds
    @ForActivity
    abstract fun bindAppSettingActivityView(activity: AppSettingActivity): AppSettingActivityView

    /**
     * AppSettingPickActivityView is resolved from AppSettingPickActivity, not from
     * AppSettingActivity, even though the two screens sit in neighbouring packages.
     */
    @Binds
    @ForActivity
    abstract fun bindAppSettingPickActivityView(activity: AppSettingPickActivity): AppSettingPickActivityView

    /**
     * ActiveDeviceActivity must implement ActiveDeviceActivityView for this delegation to compile.
     */
    @Binds
    @ForActivity
    abstract fun bindActiveDeviceActivityView(activity: ActiveDeviceActivity): ActiveDeviceActivityView

    /**
     * The interface type is CustomerSupportActivtiyView exactly as declared, and consumers must
     * request that type to receive the CustomerSupportActivity.
     */
    @Binds
    @ForActivity
    abstract fun bindCustomsupportActivityView(activity: CustomerSupportActivity): CustomerSupportActivtiyView

    @Binds
    @ForActivity
    abstract fun bindInviteActivityView(activity: InviteActivity): InviteActivityView

    /**
     * NotificationActivityView resolves to NotificationActivity itself; it is not a separate
     * notification handler object.
     */
    @Binds
    @ForActivity
    abstract fun bindNotificationActivityView(activity: NotificationActivity): NotificationActivityView

    /**
     * CategoryEpisodeActivity is exposed as CategoryEpisodeActivityView; the filter sheet
     * contributed below gets its own graph and does not receive this binding through a module of
     * its own.
     */
    @Binds
    @ForActivity
    abstract fun bindCategoryEpisodeActivityView(activity: CategoryEpisodeActivity): CategoryEpisodeActivityView

    /**
     * InAppBrowserActivityView resolves to the in-app browser activity object that the graph
     * already holds.
     */
    @Binds
    @ForActivity
    abstract fun bindInAppBrowserActivityView(activity: InAppBrowserActivity): InAppBrowserActivityView

    /**
     * HelpsActivity is bound to HelpActivityView; the names differ, and the binding is decided by
     * the two types, not by the method name.
     */
    @Binds
    @ForActivity
    abstract fun bindHelpSettingsActivityView(activity: HelpsActivity): HelpActivityView

    /**
     * The account-delete activity is bound here, while its two fragments are contributed further
     * down, each with its own subcomponent.
     */
    @Binds
    @ForActivity
    abstract fun bindAccountDeleteActivityView(activity: AccountDeleteActivity): AccountDeleteActivityView

    @Binds
    @ForActivity
    abstract fun bindDeveloperSettingsActivityView(activity: DeveloperSettingsActivity): DeveloperSettingsActivityView

    /**
     * LocationInfoActivityView is resolved from LocationInfoActivity, a screen separate from the
     * developer settings activity bound just above.
     */
    @Binds
    @ForActivity
    abstract fun bindLocationInfoActivityView(activity: LocationInfoActivity): LocationInfoActivityView

    /**
     * Detail Activity view bind
     */
    @Binds
    @ForActivity
    abstract fun bindEpisodeDetailActivityView(activity: EpisodeDetailActivity): EpisodeDetailActivityView

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * ViewAllFilterBottomSheetFragment is injected through its own subcomponent, with
     * FragmentModule and ProviderFragmentModule installed inside it.
     */
    @ForFragment
    abstract fun contributeViewAllFilterBottomSheetFragment(): ViewAllFilterBottomSheetFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * CategoryFilterBottomSheetFragment lives in a different package from the view-all filter
     * sheet and has its own key, so the two sheets do not share an injector.
     */
    @ForFragment
    abstract fun contributeCategoryFilterBottomSheetFragment(): CategoryFilterBottomSheetFragment

    /**
     * DownloadDetailActivityView is bound to DownloadDetailActivity; DownloadFragment, contributed
     * later, is a separate type.
     */
    @Binds
    @ForActivity
    abstract fun bindDownloadDetailActivityView(activity: DownloadDetailActivity): DownloadDetailActivityView

    @Binds
    @ForActivity
    abstract fun bindSubscriptionPlansActivityView(activity: SubscriptionPlansActivity): SubscriptionPlansActivityView

    /**
     * The method name says subscription, but the binding is defined by its types:
     * PaymentMethodActivity to PaymentMethodActivityView, both from the subscriptions package.
     */
    @Binds
    @ForActivity
    abstract fun bindSubscriptionPaymentMethodActivityView(activity: PaymentMethodActivity): PaymentMethodActivityView

    /**
     * ChangePlanActivityView requests receive the ChangePlanActivity in the current graph.
     */
    @Binds
    @ForActivity
    abstract fun bindSubscriptionChangeActivityView(activity: ChangePlanActivity): ChangePlanActivityView

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * PlanFragment gets a new subcomponent for each instance injected, so several plan pages each
     * receive their own fragment-level objects.
     */
    @ForFragment
    abstract fun contributePlanFragment(): PlanFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * TranslationLanguagesFragment from the pray settings package is contributed with the usual
     * two fragment modules.
     */
    @ForFragment
    abstract fun contributeTranslationLanguagesFragment(): TranslationLanguagesFragment


    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * dagger.android looks up injectors by the instance's exact runtime class. This entry
     * therefore serves CoreBaseDialog instances themselves, and any subclass needs its own
     * contributor to be injected.
     */
    @ForFragment
    abstract fun contributeCoreBaseDialog(): CoreBaseDialog

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * NamesFragment is registered in the same injector map as the streaming screens; keys only
     * have to be distinct classes.
     */
    @ForFragment
    abstract fun contributeNamesFragment(): NamesFragment


    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * PrayFragment's injector subcomponent includes both fragment modules.
     */
    @ForFragment
    abstract fun contributePrayFragment(): PrayFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * PrayMethodBottomSheetFragment is contributed here, while PrayMethodActivity's view binding
     * appears further down; the two do not depend on each other in this module.
     */
    @ForFragment
    abstract fun contributePrayMethodBottomSheetFragment(): PrayMethodBottomSheetFragment


    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributHijriFragment(): HijriPagerFragment


    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * GregorianPagerFragment follows the same per-instance subcomponent flow as the Hijri pager
     * fragment.
     */
    @ForFragment
    abstract fun contributGregorianFragment(): GregorianPagerFragment


    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * CurrentCalendarPagerFragment has its own key, so it is not covered by the Hijri or Gregorian
     * entries even if it shares a base class with them.
     */
    @ForFragment
    abstract fun contributCurrentCalendarFragment(): CurrentCalendarPagerFragment


    /**
     * NearbyMosquesActivityView resolves to the NearbyMosquesActivity instance when one is bound
     * in the graph.
     */
    @Binds
    @ForActivity
    abstract fun bindNearbyMosquesActivityView(activity: NearbyMosquesActivity): NearbyMosquesActivityView

    /**
     * PrayReminderActivity is bound here, and its time and sound filter sheets are contributed
     * just below.
     */
    @Binds
    @ForActivity
    abstract fun bindPrayReminderActivityView(activity: PrayReminderActivity): PrayReminderActivityView

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * TimeFilterBottomSheetFragment gets the two fragment modules in its own subcomponent,
     * separate from PrayReminderActivity's graph.
     */
    @ForFragment
    abstract fun contributeTimeFilterBottomSheetFragment(): TimeFilterBottomSheetFragment


    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * SoundFilterBottomSheetFragment is keyed independently from the time filter sheet, even
     * though both sit under the reminder package.
     */
    @ForFragment
    abstract fun contributeSoundFilterBottomSheetFragment(): SoundFilterBottomSheetFragment

    /**
     * The return type is PrayMethodsActivityView while the activity is PrayMethodActivity, and
     * consumers must request the plural interface name.
     */
    @Binds
    @ForActivity
    abstract fun bindPrayMethodsActivityView(activity: PrayMethodActivity): PrayMethodsActivityView

    /**
     * PrayCompassActivityView requests resolve to the compass activity itself.
     */
    @Binds
    @ForActivity
    abstract fun bindPrayCompassActivityView(activity: PrayCompassActivity): PrayCompassActivityView

    /**
     * RamadanCalendarActivityView is bound by delegation to RamadanCalendarActivity.
     */
    @Binds
    @ForActivity
    abstract fun bindRamadanCalendarActivityView(activity: RamadanCalendarActivity): RamadanCalendarActivityView

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * PromoCodeDialogFragment is injected through its own subcomponent when it requests injection.
     */
    @ForFragment
    abstract fun contributePromoCodeDialogFragment(): PromoCodeDialogFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * VipInfoBottomSheetFragment is contributed with both fragment modules installed.
     */
    @ForFragment
    abstract fun contributeVipInfoBottomSheetFragment(): VipInfoBottomSheetFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * DownloadFragment's entry is unrelated to DownloadDetailActivity's view binding, because the
     * two have different keys and different binding kinds.
     */
    @ForFragment
    abstract fun contributeDownloadFragment(): DownloadFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * EmailDialogFragment receives a subcomponent containing both fragment modules.
     */
    @ForFragment
    abstract fun contributeEmailDialogFragment(): EmailDialogFragment

    /**
     * CustomPaymentActivity is exposed as CustomPaymentActivityView, and its PaymentMethodFragment
     * is contributed next.
     */
    @Binds
    @ForActivity
    abstract fun bindCustomPaymentActivityView(activity: CustomPaymentActivity): CustomPaymentActivityView

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * PaymentMethodFragment here is the fragment class from the payment.account package; it does
     * not collide with PaymentMethodActivity, because map keys are distinct classes.
     */
    @ForFragment
    abstract fun contributePaymentMethodFragment(): PaymentMethodFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * DetailEpgListFragment is contributed separately from EpgListBottomSheetFragment, so each
     * must inject itself through its own key.
     */
    @ForFragment
    abstract fun contributeDetailEpgListFragment(): DetailEpgListFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * DetailLiveCategoryFragment belongs to the live detail package and gets the standard
     * two-module subcomponent.
     */
    @ForFragment
    abstract fun contributeDetailLiveCategoryFragment(): DetailLiveCategoryFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * DetailEpisodeFragment, DetailMoreLikeThisFragment and DetailTrailerFragment each have an
     * entry, so each detail tab class is injectable independently.
     */
    @ForFragment
    abstract fun contributeDetailEpisodeFragment(): DetailEpisodeFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeDetailMoreLikeThisFragment(): DetailMoreLikeThisFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeDetailTrailerFragment(): DetailTrailerFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * EpgListBottomSheetFragment has its own subcomponent, separate from DetailEpgListFragment and
     * the live player's EpgListDialogFragment.
     */
    @ForFragment
    abstract fun contributeEpgListBottomSheetFragment(): EpgListBottomSheetFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * InAppMessagesFragment and InAppMessagesDialogFragment below are different classes, and each
     * needs its own contributor.
     */
    @ForFragment
    abstract fun contributeInAppMessagesFragment(): InAppMessagesFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * LanguageFragment from the settings package is distinct from LanguageBottomSheetFragment in
     * the profile package.
     */
    @ForFragment
    abstract fun contributeLanguageFragment(): LanguageFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * The injector key is TasbihDialogFragment, whatever the method is called, and TasbihFragment
     * below has its own separate entry.
     */
    @ForFragment
    abstract fun contributeDialogTabihanFragment(): TasbihDialogFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * InAppMessagesDialogFragment is contributed with both fragment modules.
     */
    @ForFragment
    abstract fun contributeInAppMessageSDialogFragment(): InAppMessagesDialogFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * VersesFragment and VersesContainerFragment are contributed separately, so a container and
     * the fragments it hosts each inject through their own subcomponents.
     */
    @ForFragment
    abstract fun contributeVersesFragment(): VersesFragment


    /**
     * No modules are listed, so BookmarkListFragment can only use bindings inherited from the
     * parent component plus its own instance.
     */
    @ContributesAndroidInjector
    @ForFragment
    abstract fun contributeBookmarkListFragment(): BookmarkListFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * JuzListFragment and SurahListFragment each get the two-module subcomponent.
     */
    @ForFragment
    abstract fun contributeJuzListFragment(): JuzListFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeSurahListFragment(): SurahListFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeVersesContainerFragment(): VersesContainerFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * QuranFragment is keyed separately from the list and page fragments it may host.
     */
    @ForFragment
    abstract fun contributeQuranFragment(): QuranFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * QuranPagesContainerFragment has its own entry, independent of the QuranPageFragment entry
     * that follows.
     */
    @ForFragment
    abstract fun contributeQuranPageContainerFragment(): QuranPagesContainerFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * Each QuranPageFragment instance that injects itself gets a new subcomponent, so per-page
     * objects from the fragment modules are not shared across pages.
     */
    @ForFragment
    abstract fun contributeQuranPageFragment(): QuranPageFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * QuranRadioFragment is registered with both fragment modules.
     */
    @ForFragment
    abstract fun contributeQuranRadioFragment(): QuranRadioFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * TasbihFragment's entry is separate from TasbihDialogFragment's.
     */
    @ForFragment
    abstract fun contributeTasbihFragment(): TasbihFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * HadithDetailFragment and HadithFragment each have their own key, so the detail screen is
     * injectable without the list screen's entry.
     */
    @ForFragment
    abstract fun contributeHadithDetailFragmentFragment(): HadithDetailFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * ChaptersOfDuasFragment, DuasByChapterFragment and DuasFragment are each contributed
     * separately with the two fragment modules.
     */
    @ForFragment
    abstract fun contributeChaptersOfDuasFragment(): ChaptersOfDuasFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * FamilySharingFragment gets the standard fragment-level subcomponent.
     */
    @ForFragment
    abstract fun contributeFamilySharingFragment(): FamilySharingFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeDuasByChapterFragment(): DuasByChapterFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeDuasFragment(): DuasFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributeHadithFragment(): HadithFragment

    @ContributesAndroidInjector
    @ForFragment
    abstract fun contributeQuranPageSelectionBottomSheetFragment(): QuranPageSelectionBottomSheetFragment

    /***
     * Update profile
     *
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * UpdateAccountBottomSheetFragment is contributed separately from AccountActivity's view
     * binding, so it does not get the activity's view through a module of its own.
     */
    @ForFragment
    abstract fun contributeUpdateAccountBottomSheetFragment(): UpdateAccountBottomSheetFragment


    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * StoryLinesBottomSheetFragment from the detail package is registered with both fragment
     * modules.
     */
    @ForFragment
    abstract fun contributeStoryLinesBottomSheetFragment(): StoryLinesBottomSheetFragment

    /**
     * Delete account
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * The confirmation fragment for deleting an account is injected through its own subcomponent,
     * not through AccountDeleteActivity's binding.
     */
    @ForFragment
    abstract fun contributeAccountDeleteConfirmFragment(): AccountDeleteConfirmFragment


    /**
     * delete reason
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * AccountDeleteServicesFragment has an entry of its own, separate from the confirmation
     * fragment.
     */
    @ForFragment
    abstract fun contributeAccountDeleteServicesFragment(): AccountDeleteServicesFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * SettingFragment, GeneralSettingsFragment and SuperAppSettingsFragment are three different
     * keys, so each settings screen needs its own line here.
     */
    @ForFragment
    abstract fun contributeSettingFragment(): SettingFragment

    /**
     * General Settings
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * GeneralSettingsFragment is contributed with both fragment modules.
     */
    @ForFragment
    abstract fun contributeGeneralSettingsFragment(): GeneralSettingsFragment

    /*********
     *  super app update
     */
    @ContributesAndroidInjector
    @ForFragment
    abstract fun contributeSuperAppHomeFragment(): SuperAppHomeFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * SuperAppMyFavouritesFragment and MyFavouritesDialogFragment are different classes, each with
     * its own injector.
     */
    @ForFragment
    abstract fun contributeSuperAppMyFavouritesFragment(): SuperAppMyFavouritesFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * The method name mentions the super app, but the key is PraySettingsFragment from the
     * praySettings package.
     */
    @ForFragment
    abstract fun contributeSuperAppPraySettingsFragment(): PraySettingsFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    @ForFragment
    abstract fun contributemyFavouritesDialogFragment(): MyFavouritesDialogFragment

    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * SelectionBottomSheetFragment receives the two fragment modules in its own subcomponent.
     */
    @ForFragment
    abstract fun contributeSelectionBottomSheetFragment(): SelectionBottomSheetFragment

    /**
     * This entry and the two after it list no modules, so PrayDashboardFragment, WeatherFragment
     * and TravelFragment resolve only against parent bindings and their own instance.
     */
    @ContributesAndroidInjector
    @ForFragment
    abstract fun contributePrayDashboardFragment(): PrayDashboardFragment

    @ContributesAndroidInjector
    @ForFragment
    abstract fun contributeSuperWeatherFragment(): WeatherFragment

    @ContributesAndroidInjector
    @ForFragment
    abstract fun contributeTravelFragment(): TravelFragment

    /**
     * settings
     */
    @ContributesAndroidInjector(
        modules = [FragmentModule::class, ProviderFragmentModule::class]
    )
    /**
     * SuperAppSettingsFragment is contributed with both fragment modules.
     */
    @ForFragment
    abstract fun contributeSuperAppSettingsFragment(): SuperAppSettingsFragment

}
