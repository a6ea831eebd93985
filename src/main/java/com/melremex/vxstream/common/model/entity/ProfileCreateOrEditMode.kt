/*
 * Distinguishes creating a new profile from editing an existing one.
 */
package com.melremex.vxstream.common.model.entity

enum class ProfileCreateOrEditMode {
    CREATE,
    EDIT
}
