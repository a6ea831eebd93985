/*
 * Declares a javax.inject scope annotation, kept at runtime, for scoped bindings.
 */
package com.melremex.vxstream.mobile.common.di.scope

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForService
