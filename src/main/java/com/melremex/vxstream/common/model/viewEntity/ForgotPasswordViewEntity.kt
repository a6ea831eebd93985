/*
 * Holds a forgot-password result, with EMPTY as an all-null placeholder instance.
 */
package com.melremex.vxstream.common.model.viewEntity

data class ForgotPasswordViewEntity(
  val data: Boolean?,
  val message: String?) {
  companion object {
    val EMPTY = ForgotPasswordViewEntity(null,null)
  }
}
