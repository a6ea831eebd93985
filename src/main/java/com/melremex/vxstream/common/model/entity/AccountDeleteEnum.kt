/*
 * Names the account-deletion steps; fromString matches a constant name ignoring case and returns
 * null when none matches.
 */
package com.melremex.vxstream.common.model.entity

enum class AccountDeleteEnum {
    EMAIL_VERIFICATION,
    MSISDN_VERIFICATION,
    DELETE;

    companion object {
        fun fromString(value: String): AccountDeleteEnum? {
            return values().firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }
}
