/*
 * Exception whose message is passed directly to the Exception base class.
 */
package com.melremex.vxstream.mobile.common.error

class NotPurchasedException(message: String) : Exception(message)
