/*
 * Holds total, available and used storage as Long values; nothing here checks that they agree.
 */
package com.melremex.vxstream.common.model.entity

data class Storage (val total: Long, val available: Long, val used: Long)
