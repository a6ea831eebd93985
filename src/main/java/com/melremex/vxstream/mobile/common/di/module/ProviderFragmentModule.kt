/*
 * Supplies empty ObservableList containers for fragment-level screens, one per element type. They
 * cover home rows, downloads, settings, playback track, speed and subtitle options, payment
 * gateways, countries, series and channels. Dagger keys each binding by its full generic type, so
 * these twelve lists stay distinct. One would clash only if another ObservableList of the same
 * element type were bound. Each list starts with no items, and whoever injects it fills it.
 */
package com.melremex.vxstream.mobile.common.di.module

import com.melremex.vxstream.common.model.entity.ChannelEntity
import com.melremex.vxstream.common.model.entity.Country
import com.melremex.vxstream.common.model.entity.ProductPaymentGateways
import com.melremex.vxstream.common.model.entity.SeriesAndEpisode
import com.melremex.vxstream.common.model.entity.Setting
import com.melremex.vxstream.common.model.viewEntity.PlaybackSpeedState
import com.melremex.vxstream.mobile.model.entity.DownloadEntity
import com.melremex.vxstream.mobile.model.entity.DubbingTrackState
import com.melremex.vxstream.mobile.model.entity.Home
import com.melremex.vxstream.mobile.model.entity.SubtitleTextSizeState
import com.melremex.vxstream.mobile.model.entity.SubtitleTrackState
import com.melremex.vxstream.mobile.model.entity.VideoTrackState

import dagger.Module
import dagger.Provides

import org.fs.architecture.mvi.common.ForFragment
import org.fs.architecture.mvi.util.ObservableList

@Module
class ProviderFragmentModule {

    /**
     * A new empty list is created here, and the ForFragment annotation decides how long Dagger
     * reuses it.
     */
    @Provides
    @ForFragment
    fun provideHomeDataSet(): ObservableList<Home> =
        ObservableList()

    @Provides
    @ForFragment
    fun provideDownloadEntityDataSet(): ObservableList<DownloadEntity> =
        ObservableList()

    @Provides
    @ForFragment
    fun provideSettingDataSet(): ObservableList<Setting> =
        ObservableList()

    @Provides
    @ForFragment
    fun provideSubtitleDataSet(): ObservableList<SubtitleTrackState> =
        ObservableList()

    @Provides
    @ForFragment
    fun provideDubbingDataSet(): ObservableList<DubbingTrackState> =
        ObservableList()

    @Provides
    @ForFragment
    fun providePlaybackSpeedDataSet(): ObservableList<PlaybackSpeedState> =
        ObservableList()

    @Provides
    @ForFragment
    fun provideVideoTrackDataSet(): ObservableList<VideoTrackState> =
        ObservableList()

    @Provides
    @ForFragment
    fun provideSubtitleTextSizeDataSet(): ObservableList<SubtitleTextSizeState> =
        ObservableList()

    @Provides
    @ForFragment
    fun providePaymentMethodDataSet(): ObservableList<ProductPaymentGateways> =
        ObservableList()

    /**
     * This binding is separate from the app-wide Variable<List<Country>>. The types differ, so a
     * fragment's country list and the app-wide one never share an instance.
     */
    @Provides
    @ForFragment
    fun provideCountryDataSet(): ObservableList<Country> =
        ObservableList()

    @Provides
    @ForFragment
    fun provideSeriesAndEpisode(): ObservableList<SeriesAndEpisode> =
        ObservableList()

    @Provides
    @ForFragment
    fun provideChannel(): ObservableList<ChannelEntity> =
        ObservableList()
}
