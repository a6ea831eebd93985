/*
 * Declares three list modes, NORMAL, EDIT and MANAGE_PROFILE, with no attached data.
 */
package com.melremex.vxstream.common.model.entity

enum class ProfileListMode{
  NORMAL,
  EDIT,
  MANAGE_PROFILE
}
