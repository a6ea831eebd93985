/*
 * Dagger map key for provider functions that keys a multibound map by ListenableWorker subclass,
 * so each worker class can find its own binding.
 */
package com.melremex.vxstream.mobile.common.di.scope

import androidx.work.ListenableWorker

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ForWorker(val value: KClass<out ListenableWorker>)
