/*
 * Declares an object named lack with no members, private to this file.
 */
package com.melremex.vxstream.mobile.util

private object lack
