/*
 * Maps each fragment class to the view interface that other code injects, so a request for
 * HomeFragmentView, for example, is met by the HomeFragment instance itself. Every method is an
 * abstract @Binds marked ForFragment. Dagger generates the delegation and creates no new object,
 * and compilation fails unless the fragment type can itself be provided in whatever component
 * installs this module. Method names play no part; only the parameter and return types count. Each
 * view type appears once, so binding one a second time would be a duplicate-binding error.
 */
package com.melremex.vxstream.mobile.common.di.module

import com.melremex.pray.view.PrayFragment
import com.melremex.pray.view.PrayFragmentView
import com.melremex.pray.view.PrayMethodBottomSheetFragment
import com.melremex.pray.view.PrayMethodsBottomSheetFragmentView
import com.melremex.pray.view.reminder.soundFilter.SoundFilterBottomSheetFragment
import com.melremex.pray.view.reminder.soundFilter.SoundFilterBottomSheetFragmentView
import com.melremex.pray.view.reminder.timeFilter.TimeFilterBottomSheetFragment
import com.melremex.pray.view.reminder.timeFilter.TimeFilterBottomSheetFragmentView
import com.melremex.vxstream.mobile.view.DownloadFragment
import com.melremex.vxstream.mobile.view.DownloadFragmentView
import com.melremex.vxstream.mobile.view.HomeFragment
import com.melremex.vxstream.mobile.view.HomeFragmentView
import com.melremex.vxstream.mobile.view.SearchFragment
import com.melremex.vxstream.mobile.view.SearchFragmentView
import com.melremex.vxstream.mobile.view.category.filter.ViewAllBottomSheetFragmentView
import com.melremex.vxstream.mobile.view.category.filter.ViewAllFilterBottomSheetFragment
import com.melremex.vxstream.mobile.view.detail.DetaiEpisodeFragmentView
import com.melremex.vxstream.mobile.view.detail.DetaiMoreLikeThisFragmentView
import com.melremex.vxstream.mobile.view.detail.DetaiTrailerFragmentView
import com.melremex.vxstream.mobile.view.detail.DetailEpisodeFragment
import com.melremex.vxstream.mobile.view.detail.DetailMoreLikeThisFragment
import com.melremex.vxstream.mobile.view.detail.DetailTrailerFragment
import com.melremex.vxstream.mobile.view.detail.storyLinesBottomSheet.StoryLinesBottomSheetFragment
import com.melremex.vxstream.mobile.view.detail.storyLinesBottomSheet.StoryLinesBottomSheetFragmentView
import com.melremex.vxstream.mobile.view.emailDialogFragment.EmailDialogFragment
import com.melremex.vxstream.mobile.view.emailDialogFragment.EmailDialogFragmentView
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteConfirmFragment
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteConfirmView
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteServicesFragment
import com.melremex.vxstream.mobile.view.helps.accountDelete.AccountDeleteView
import com.melremex.vxstream.mobile.view.homeCategory.CategoryFilterBottomSheetFragment
import com.melremex.vxstream.mobile.view.homeCategory.CategoryFilterBottomSheetFragmentView
import com.melremex.vxstream.mobile.view.liveDetail.DetailLiveCategoryFragment
import com.melremex.vxstream.mobile.view.liveDetail.DetailLiveCategoryFragmentView
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.DetailEpgListFragment
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.DetailEpgListFragmentView
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.EpgListBottomSheetFragment
import com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet.EpgListBottomSheetFragmentView
import com.melremex.vxstream.mobile.view.payment.PromoCodeDialogFragment
import com.melremex.vxstream.mobile.view.payment.PromoCodeDialogFragmentView
import com.melremex.vxstream.mobile.view.payment.account.PaymentMethodFragment
import com.melremex.vxstream.mobile.view.payment.account.PaymentMethodFragmentView
import com.melremex.vxstream.mobile.view.player.PlaybackSpeedDialogFragment
import com.melremex.vxstream.mobile.view.player.PlaybackSpeedDialogFragmentView
import com.melremex.vxstream.mobile.view.player.SubtitleDialogFragment
import com.melremex.vxstream.mobile.view.player.SubtitleDialogFragmentView
import com.melremex.vxstream.mobile.view.player.SubtitleTextSizeDialogFragment
import com.melremex.vxstream.mobile.view.player.SubtitleTextSizeDialogFragmentView
import com.melremex.vxstream.mobile.view.player.VideoTrackDialogFragment
import com.melremex.vxstream.mobile.view.player.VideoTrackDialogFragmentView
import com.melremex.vxstream.mobile.view.player.livePlayer.channels.ChannelListDialogFragment
import com.melremex.vxstream.mobile.view.player.livePlayer.channels.ChannelsDialogFragmentView
import com.melremex.vxstream.mobile.view.player.livePlayer.epgList.EpgListDialogFragment
import com.melremex.vxstream.mobile.view.player.livePlayer.epgList.EpgListDialogFragmentView
import com.melremex.vxstream.mobile.view.profile.LanguageBottomSheetFragment
import com.melremex.vxstream.mobile.view.profile.LanguageBottomSheetFragmentView
import com.melremex.vxstream.mobile.view.rating.RatingBottomSheetFragment
import com.melremex.vxstream.mobile.view.rating.RatingFragmentView
import com.melremex.vxstream.mobile.view.setting.SettingFragment
import com.melremex.vxstream.mobile.view.setting.SettingFragmentView
import com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet.UpdateAccountBottomSheetFragment
import com.melremex.vxstream.mobile.view.setting.account.updateAccountBottomSheet.UpdateAccountBottomSheetFragmentView
import com.melremex.vxstream.mobile.view.sign.country.CountryFragment
import com.melremex.vxstream.mobile.view.sign.country.CountryFragmentView
import com.melremex.vxstream.mobile.view.subscriptions.PlanFragments.PlanFragment
import com.melremex.vxstream.mobile.view.subscriptions.PlanFragments.PlanFragmentView
import com.melremex.vxstream.mobile.view.subscriptions.vipInfo.VipInfoBottomSheetFragment
import com.melremex.vxstream.mobile.view.subscriptions.vipInfo.VipInfoSheetFragmentView
import dagger.Binds
import dagger.Module
import org.fs.architecture.mvi.common.ForFragment

@Module
abstract class FragmentModule {
    @ForFragment
    @Binds
    abstract fun bindHomeFragmentView(fragment: HomeFragment): HomeFragmentView

    /**
     * From the pray package: the interface is spelled Methods and the class Method, and both are
     * used as they stand.
     */
    @ForFragment
    @Binds
    abstract fun bindPrayMethodsBottomSheetFragmentView(fragment: PrayMethodBottomSheetFragment): PrayMethodsBottomSheetFragmentView

    /**
     * Also from the pray package, so this module needs the pray classes to compile.
     */
    @ForFragment
    @Binds
    abstract fun bindPrayFragmentView(fragment: PrayFragment): PrayFragmentView

    /**
     * Injecting CountryFragmentView yields the same CountryFragment object, not a copy.
     */
    @ForFragment
    @Binds
    abstract fun bindCountryFragmentView(fragment: CountryFragment): CountryFragmentView

    /**
     * A bottom sheet binds here exactly as a full fragment does.
     */
    @ForFragment
    @Binds
    abstract fun bindLanguageBottomSheetFragmentView(fragment: LanguageBottomSheetFragment): LanguageBottomSheetFragmentView

    /**
     * The key is VipInfoSheetFragmentView, without Bottom; asking for any other name finds no
     * binding.
     */
    @ForFragment
    @Binds
    abstract fun bindVipInfoBottomSheetFragmentView(fragment: VipInfoBottomSheetFragment): VipInfoSheetFragmentView

    /**
     * The class comes from a package named PlanFragments, with that capital P kept as written.
     */
    @ForFragment
    @Binds
    abstract fun bindPlanFragmentView(fragment: PlanFragment): PlanFragmentView

    /**
     * Its key, PaymentMethodFragmentView, is separate from the promo code key below.
     */
    @ForFragment
    @Binds
    abstract fun bindPaymentMethodFragmentView(fragment: PaymentMethodFragment): PaymentMethodFragmentView

    /**
     * Pray reminder time filter; the sound filter binding follows it.
     */
    @ForFragment
    @Binds
    abstract fun bindTimeFilterBottomSheetFragmentView(fragment: TimeFilterBottomSheetFragment): TimeFilterBottomSheetFragmentView

    /**
     * Removing this leaves SoundFilterBottomSheetFragmentView with no binding.
     */
    @ForFragment
    @Binds
    abstract fun bindSoundFilterBottomSheetFragmentView(fragment: SoundFilterBottomSheetFragment): SoundFilterBottomSheetFragmentView

    /**
     * The method name says Method while the class is a dialog fragment; renaming the method
     * changes nothing for injection.
     */
    @ForFragment
    @Binds
    abstract fun bindPromoCodeMethodFragmentView(fragment: PromoCodeDialogFragment): PromoCodeDialogFragmentView

    /**
     * Bound separately from the detail tab fragments further down.
     */
    @ForFragment
    @Binds
    abstract fun bindStoryLinesBottomSheetFragmentView(fragment: StoryLinesBottomSheetFragment): StoryLinesBottomSheetFragmentView

    /**
     * Only the types DetailMoreLikeThisFragment and DetaiMoreLikeThisFragmentView count, not the
     * binDetail method name.
     */
    @ForFragment
    @Binds
    abstract fun binDetailMorelikeThisFragmentView(fragment: DetailMoreLikeThisFragment): DetaiMoreLikeThisFragmentView

    /**
     * Any code asking for the plain AccountDeleteView key receives AccountDeleteServicesFragment.
     */
    @ForFragment
    @Binds
    abstract fun bindAccountDeleteServicesFragmentView(fragment: AccountDeleteServicesFragment): AccountDeleteView

    /**
     * Has its own AccountDeleteConfirmView key, so both account delete views can be injected side
     * by side.
     */
    @ForFragment
    @Binds
    abstract fun bindAccountDeleteConfirmFragmentView(fragment: AccountDeleteConfirmFragment): AccountDeleteConfirmView

    /**
     * From homeCategory; the ViewAll filter sheet later is bound under a different key.
     */
    @ForFragment
    @Binds
    abstract fun bindCategoryFilterBottomSheetFragmentView(fragment: CategoryFilterBottomSheetFragment): CategoryFilterBottomSheetFragmentView

    /**
     * The update-account sheet from setting.account is bound separately below.
     */
    @ForFragment
    @Binds
    abstract fun bindSettingFragmentView(fragment: SettingFragment): SettingFragmentView

    /**
     * RatingBottomSheetFragment answers to RatingFragmentView, whose name drops BottomSheet.
     */
    @ForFragment
    @Binds
    abstract fun bindRatingFragmentView(fragment: RatingBottomSheetFragment): RatingFragmentView

    /**
     * The liveDetail package also supplies the two EPG list bindings near the end.
     */
    @ForFragment
    @Binds
    abstract fun bindDetailLiveCategoryFragmentView(fragment: DetailLiveCategoryFragment): DetailLiveCategoryFragmentView

    /**
     * The player EPG dialog; EpgListBottomSheetFragmentView later is a different key for a
     * different class.
     */
    @ForFragment
    @Binds
    abstract fun bindEpgListDialogFragmentView(fragment: EpgListDialogFragment): EpgListDialogFragmentView

    /**
     * The class name says List and the interface does not, so go by the types.
     */
    @ForFragment
    @Binds
    abstract fun bindChannelsDialogFragmentView(fragment: ChannelListDialogFragment): ChannelsDialogFragmentView

    /**
     * Video track, subtitle size, playback speed and subtitle dialogs each get their own key.
     */
    @ForFragment
    @Binds
    abstract fun bindVideoTrackDialogFragmentView(fragment: VideoTrackDialogFragment): VideoTrackDialogFragmentView

    /**
     * Injecting its view returns this sheet instance itself.
     */
    @ForFragment
    @Binds
    abstract fun bindUpdateAccountBottomSheetFragmentView(fragment: UpdateAccountBottomSheetFragment): UpdateAccountBottomSheetFragmentView

    /**
     * From the top-level view package, like the Home and Search bindings.
     */
    @ForFragment
    @Binds
    abstract fun bindDownloadFragmentView(fragment: DownloadFragment): DownloadFragmentView

    /**
     * The email dialog and its view interface both come from the emailDialogFragment package.
     */
    @ForFragment
    @Binds
    abstract fun bindEmailDialogFragmentView(fragment: EmailDialogFragment): EmailDialogFragmentView

    /**
     * This key is distinct from SubtitleDialogFragmentView two bindings down.
     */
    @ForFragment
    @Binds
    abstract fun bindSubtitleTextSizeDialogFragmentView(fragment: SubtitleTextSizeDialogFragment): SubtitleTextSizeDialogFragmentView

    /**
     * The method says PlaybackSpeedFragmentView, but the return type
     * PlaybackSpeedDialogFragmentView is the key.
     */
    @ForFragment
    @Binds
    abstract fun bindPlaybackSpeedFragmentView(fragment: PlaybackSpeedDialogFragment): PlaybackSpeedDialogFragmentView

    /**
     * view.player directly holds four of the classes bound here.
     */
    @ForFragment
    @Binds
    abstract fun bindSubtitleDialogFragmentView(fragment: SubtitleDialogFragment): SubtitleDialogFragmentView

    /**
     * The key omits Filter, although the class name includes it.
     */
    @ForFragment
    @Binds
    abstract fun bindViewAllFilterBottomSheetFragmentView(fragment: ViewAllFilterBottomSheetFragment): ViewAllBottomSheetFragmentView

    /**
     * The interface uses the Detai spelling, so keep that spelling when injecting.
     */
    @ForFragment
    @Binds
    abstract fun bindDetaiTrailerFragmentView(fragment: DetailTrailerFragment): DetaiTrailerFragmentView

    /**
     * Uses the same Detai spelling as the trailer and more-like-this keys.
     */
    @ForFragment
    @Binds
    abstract fun bindDetaiEpisodeFragmentView(fragment: DetailEpisodeFragment): DetaiEpisodeFragmentView

    /**
     * The method name lacks View, but its return type is still the bound key.
     */
    @ForFragment
    @Binds
    abstract fun bindEpgListBottomSheetFragment(fragment: EpgListBottomSheetFragment): EpgListBottomSheetFragmentView

    /**
     * Sits beside the EPG bottom sheet in liveDetail.epgListBottomSheet and has its own key.
     */
    @ForFragment
    @Binds
    abstract fun bindDetailEpgListFragmentView(fragment: DetailEpgListFragment): DetailEpgListFragmentView

    @ForFragment
    @Binds
    abstract fun bindSearchFragmentView(fragment: SearchFragment): SearchFragmentView
}
