package com.melremex.vxstream.common.model.entity

/**
 * Type from the user
 * Anonymous: When don't Register an user.
 * Registered: When the user Register but don't Subscribe.
 * Subscribed: When the user Register and Subscribed.
 */
enum class UserTypeEnum {
    Anonymous,
    Registered,
    Subscribed
}
