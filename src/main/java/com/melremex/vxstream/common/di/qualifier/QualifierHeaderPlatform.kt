/*
 * Declares a javax.inject qualifier annotation that is kept in compiled class files but not
 * visible at runtime.
 */
package com.melremex.vxstream.common.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class QualifierHeaderPlatform
