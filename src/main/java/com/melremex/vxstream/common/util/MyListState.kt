/*
 * Memberless annotation kept in class files and visible through reflection at run time.
 */
package com.melremex.vxstream.common.util

@Retention(AnnotationRetention.RUNTIME)
annotation class MyListState
