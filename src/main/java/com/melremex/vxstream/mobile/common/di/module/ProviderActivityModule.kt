/*
 * Each method returns a new, empty ObservableList of one entity type, marked ForActivity, and the
 * code that injects a list fills it. Every element type differs, so each list is its own binding
 * key, and a request for one element type never reaches another type's provider.
 */
package com.melremex.vxstream.mobile.common.di.module

import com.melremex.vxstream.common.model.entity.DeviceEntity
import com.melremex.vxstream.common.model.entity.Episode
import com.melremex.vxstream.common.model.entity.Notification
import com.melremex.vxstream.common.model.entity.Package
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.common.model.entity.SupportTicket
import com.melremex.vxstream.common.model.entity.ViewAllItemViewEntity
import com.melremex.vxstream.common.model.entity.Welcome
import com.melremex.vxstream.mobile.model.db.EpisodeEntity
import com.melremex.vxstream.mobile.model.entity.AppSetting
import com.melremex.vxstream.mobile.model.entity.AppSettingPick
import dagger.Module
import dagger.Provides
import org.fs.architecture.mvi.common.ForActivity
import org.fs.architecture.mvi.util.ObservableList

@Module
class ProviderActivityModule {
    @Provides
    @ForActivity
    fun provideViewAllItemViewEntityDataSet(): ObservableList<ViewAllItemViewEntity> = ObservableList()

    @Provides
    @ForActivity
    fun provideSeriesDataSet(): ObservableList<Series> = ObservableList()

    @Provides
    @ForActivity
    fun provideEpisodeDataSet(): ObservableList<Episode> = ObservableList()

    /**
     * The element type is the database EpisodeEntity, not the common Episode above, so these are
     * two separate bindings.
     */
    @Provides
    @ForActivity
    fun provideDownloadDataSet(): ObservableList<EpisodeEntity> = ObservableList()

    /**
     * The name says support subject but the element type is SupportTicket; injection matches on
     * the type.
     */
    @Provides
    @ForActivity
    fun provideSupportSubjectDataSet(): ObservableList<SupportTicket> = ObservableList()

    @Provides
    @ForActivity
    fun providePackageDataSet(): ObservableList<Package> = ObservableList()

    @Provides
    @ForActivity
    fun provideAppSettingDataSet(): ObservableList<AppSetting> = ObservableList()

    @Provides
    @ForActivity
    fun provideAppSettingPickDataSet(): ObservableList<AppSettingPick> = ObservableList()

    @Provides
    @ForActivity
    fun provideNotificationDataSet(): ObservableList<Notification> = ObservableList()

    @Provides
    @ForActivity
    fun provideWelcomeDataSet(): ObservableList<Welcome> = ObservableList()

    /**
     * The name says active device, but injection goes by the DeviceEntity element type.
     */
    @Provides
    @ForActivity
    fun provideActiveDeviceDataSet(): ObservableList<DeviceEntity> = ObservableList()
}
