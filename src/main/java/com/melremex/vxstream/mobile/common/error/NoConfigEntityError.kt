/*
 * Exception whose message is also exposed as the public msg property.
 */
package com.melremex.vxstream.mobile.common.error

class NoConfigEntityError(val msg: String) : Exception(msg)
