/*
 * Dagger module that binds the pray feature's endpoint proxy and repository interfaces to their
 * implementation classes, so each injected interface resolves to one shared instance per
 * component.
 */
package com.melremex.pray.di.module

import com.melremex.pray.net.proxy.PrayEndpointProxy
import com.melremex.pray.net.proxy.PrayEndpointProxyImp
import com.melremex.pray.repo.PrayRepository
import com.melremex.pray.repo.PrayRepositoryImp
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class PrayModule {
    @Binds
    @Singleton
    abstract fun bindPrayPartnerProxy(proxy: PrayEndpointProxyImp) : PrayEndpointProxy

    @Binds
    @Singleton
    abstract fun bindPrayRepository(repo: PrayRepositoryImp) : PrayRepository
}
