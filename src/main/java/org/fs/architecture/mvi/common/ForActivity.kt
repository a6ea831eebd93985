/*
 * Dagger scope annotation, retained at runtime, carried by the activity view models.
 */
package org.fs.architecture.mvi.common

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ForActivity
