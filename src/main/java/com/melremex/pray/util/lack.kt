/*
 * Declares an internal object that has no members or behaviour.
 */
package com.melremex.pray.util

internal object lack
