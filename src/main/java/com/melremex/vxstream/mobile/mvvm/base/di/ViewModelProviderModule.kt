/*
 * Puts each listed view model into one Dagger multibound map, keyed by the class named in its
 * @ViewModelKey and typed as ViewModel. Dagger reads the abstract @Binds methods at compile time
 * and never calls them. Each method only says that the map entry for that key is served by the
 * parameter type. Code that asks the component for this map then finds a view model by its class.
 */
package com.melremex.vxstream.mobile.mvvm.base.di

import androidx.lifecycle.ViewModel

import com.melremex.pray.vm.MontlyCalendarViewModel
import com.melremex.vxstream.common.dagger.ViewModelKey
import com.melremex.vxstream.mobile.mvvm.dashboard.viewmodel.SuperAppHomeViewModel
import com.melremex.vxstream.mobile.mvvm.duas.viewmodel.ChaptersOfDuasViewModel
import com.melremex.vxstream.mobile.mvvm.duas.viewmodel.DuasByChapterViewModel
import com.melremex.vxstream.mobile.mvvm.duas.viewmodel.DuasViewModel
import com.melremex.vxstream.mobile.mvvm.familySharing.FamilySharingViewModel
import com.melremex.vxstream.mobile.mvvm.hadiths.viewmodel.HadithDetailViewModel
import com.melremex.vxstream.mobile.mvvm.hadiths.viewmodel.HadithViewModel
import com.melremex.vxstream.mobile.mvvm.messages.viewmodel.InAppMessageViewModel
import com.melremex.vxstream.mobile.mvvm.names.viewmodel.NamesViewModel
import com.melremex.vxstream.mobile.mvvm.praySettings.viewmodel.PraySettingsViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.BookmarkListViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.JuzViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranPagesContainerViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranPagesViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.QuranViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.SurahListViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.VersesContainerViewModel
import com.melremex.vxstream.mobile.mvvm.quran.viewmodel.VersesViewModel
import com.melremex.vxstream.mobile.mvvm.quranRadio.viewmodel.QuranRadioViewModel
import com.melremex.vxstream.mobile.mvvm.selectionBottomSheet.SelectionBottomSheetViewModel
import com.melremex.vxstream.mobile.mvvm.settings.GeneralSettingsViewModel
import com.melremex.vxstream.mobile.mvvm.settings.LanguageViewModel
import com.melremex.vxstream.mobile.mvvm.settings.SuperAppSettingsViewModel
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDasboardViewModel
import com.melremex.vxstream.mobile.mvvm.tasbih.viewmodel.TasbihViewModel
import com.melremex.vxstream.mobile.mvvm.travel.viewmodel.TravelViewModel
import com.melremex.vxstream.mobile.mvvm.weather.viewmodel.WeatherViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelProviderModule {

    @Binds
    @IntoMap
    @ViewModelKey(QuranViewModel::class)
    internal abstract fun provideQuranViewModel(impl: QuranViewModel): ViewModel

    /**
     * Dagger does not check that the key class equals the parameter type, so a mismatched pair
     * would hand this view model out under another class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GeneralSettingsViewModel::class)
    internal abstract fun provideGeneralSettingsViewModel(impl: GeneralSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SuperAppSettingsViewModel::class)
    internal abstract fun provideSuperAppSettingsViewModel(impl: SuperAppSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LanguageViewModel::class)
    internal abstract fun provideLanguageViewModel(impl: LanguageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VersesViewModel::class)
    internal abstract fun provideVersesViewModel(impl: VersesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VersesContainerViewModel::class)
    internal abstract fun provideVersesContainerViewModel(impl: VersesContainerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BookmarkListViewModel::class)
    internal abstract fun provideBookmarkListViewModel(impl: BookmarkListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectionBottomSheetViewModel::class)
    internal abstract fun provideSelectionBottomSheetViewModel(impl: SelectionBottomSheetViewModel): ViewModel

    /**
     * The container and page view models have separate keys, so each is looked up and built from
     * its own binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(QuranPagesContainerViewModel::class)
    internal abstract fun provideQuranPagesContainerViewModel(impl: QuranPagesContainerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuranPagesViewModel::class)
    internal abstract fun provideQuranPagesViewModel(impl: QuranPagesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InAppMessageViewModel::class)
    internal abstract fun provideInAppMessageViewModel(impl: InAppMessageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FamilySharingViewModel::class)
    internal abstract fun provideFamilySharingViewModel(impl: FamilySharingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuranRadioViewModel::class)
    internal abstract fun provideQuranRadioViewModel(impl: QuranRadioViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HadithDetailViewModel::class)
    internal abstract fun provideHadithDetailViewModel(impl: HadithDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PraySettingsViewModel::class)
    internal abstract fun providePraySettingsViewModel(impl: PraySettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JuzViewModel::class)
    internal abstract fun provideJuzViewModel(impl: JuzViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SurahListViewModel::class)
    internal abstract fun provideSurahListViewModel(impl: SurahListViewModel): ViewModel

    /**
     * The return type must stay ViewModel; a narrower return type would put the entry into a
     * separate map with that value type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WeatherViewModel::class)
    internal abstract fun provideWeatherViewModel(impl: WeatherViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TravelViewModel::class)
    internal abstract fun provideTravelViewModel(impl: TravelViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SuperAppDasboardViewModel::class)
    internal abstract fun provideSuperAppDasboardViewModel(impl: SuperAppDasboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HadithViewModel::class)
    internal abstract fun provideHadithViewModel(impl: HadithViewModel): ViewModel

    /**
     * This view model comes from another package tree, so its own binding must also be reachable
     * from the component that installs this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MontlyCalendarViewModel::class)
    internal abstract fun provideMontlyCalendarViewModel(impl: MontlyCalendarViewModel): ViewModel

    /**
     * Only the key and the return type matter to Dagger, so this method's name plays no part in
     * lookups and renaming it leaves the map unchanged.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DuasViewModel::class)
    internal abstract fun provideDuasrViewModel(impl: DuasViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DuasByChapterViewModel::class)
    internal abstract fun provideDuasByChapterViewModel(impl: DuasByChapterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChaptersOfDuasViewModel::class)
    internal abstract fun provideChaptersOfDuasViewModel(impl: ChaptersOfDuasViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SuperAppHomeViewModel::class)
    internal abstract fun provideSuperAppHomeViewModel(impl: SuperAppHomeViewModel): ViewModel


    /**
     * A new view model needs a new method in this shape. Reusing a key class that is already
     * listed makes Dagger report a duplicate map key at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TasbihViewModel::class)
    internal abstract fun provideTasbihViewModel(impl: TasbihViewModel): ViewModel

    /**
     * The order of these methods does not affect the map, because entries are found by key alone.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NamesViewModel::class)
    internal abstract fun provideNamesViewModel(impl: NamesViewModel): ViewModel
}
