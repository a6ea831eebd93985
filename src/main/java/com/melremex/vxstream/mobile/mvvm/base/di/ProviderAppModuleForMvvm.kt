/*
 * Dagger module that includes AppModule and provides one Flow per component for the active user.
 * The Flow is built by converting the user Variable's RxJava observable into a coroutine Flow, so
 * collectors receive every value it emits after mapping.
 */
package com.melremex.vxstream.mobile.mvvm.base.di

import com.melremex.vxstream.common.model.entity.User
import com.melremex.vxstream.common.util.Variable
import com.melremex.vxstream.mobile.common.di.module.AppModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

@Module(includes = [(AppModule::class)])
class ProviderAppModuleForMvvm {
    @Provides
    @Singleton
    fun provideActiveUserFlow(variable: Variable<User>): Flow<User?> {
        // The empty user stands for "no active user" and is emitted as null.
        return variable.asObservable().asFlow().map { if (it == User.EMPTY) null else it }
    }
}
