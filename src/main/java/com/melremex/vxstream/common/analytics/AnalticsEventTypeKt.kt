/*
 * Converts an AnalticsEventType into the AdjustEventTokens entry with the same name, so a caller
 * that logs an event by name can also look up its token.
 */
@file:JvmName("AnalticsEventTypeKt")

package com.melremex.vxstream.common.analytics

/**
 * The when covers every enum entry and has no else branch. Adding an AnalticsEventType entry
 * therefore stops compilation until it is mapped here, and branch order does not matter.
 */
fun AnalticsEventType.toAdjustEvetToken(): AdjustEventTokens = when(this){
    AnalticsEventType.REGISTER -> AdjustEventTokens.REGISTER
    AnalticsEventType.LOGIN -> AdjustEventTokens.LOGIN
    AnalticsEventType.LOGOUT -> AdjustEventTokens.LOGOUT
    AnalticsEventType.PLAY -> AdjustEventTokens.PLAY
    AnalticsEventType.NEXT_EPISODE -> AdjustEventTokens.NEXT_EPISODE
    AnalticsEventType.CONTENT_VEIW -> AdjustEventTokens.CONTENT_VEIW
    AnalticsEventType.PURCHASE -> AdjustEventTokens.PURCHASE
    AnalticsEventType.CONTENT_FAVORIES -> AdjustEventTokens.CONTENT_FAVORIES
    AnalticsEventType.CANCEL_SUBSCRIPTION -> AdjustEventTokens.CANCEL_SUBSCRIPTION
    AnalticsEventType.TRANSACTION_ERROR -> AdjustEventTokens.TRANSACTION_ERROR
    AnalticsEventType.SEARCH -> AdjustEventTokens.SEARCH
    AnalticsEventType.ADD_PAYMENT_INFO -> AdjustEventTokens.ADD_PAYMENT_INFO
    AnalticsEventType.ECOMMERCE_PURCHASE -> AdjustEventTokens.ECOMMERCE_PURCHASE
}
