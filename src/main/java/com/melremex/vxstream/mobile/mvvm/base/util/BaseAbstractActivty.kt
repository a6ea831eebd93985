/*
 * Empty base activity; subclasses get Dagger Android injection through DaggerAppCompatActivity.
 */
package com.melremex.vxstream.mobile.mvvm.base.util

import dagger.android.support.DaggerAppCompatActivity

abstract class BaseAbstractActivty : DaggerAppCompatActivity()
