/*
 * Maps the parsed header to its view form, replacing each null string with an empty one.
 */
package com.melremex.pray.model.entity

fun HeaderInfoEntity.toHeaderInfoViewEntity() : HeaderInfoViewEntity {
    return HeaderInfoViewEntity(
        pageTitle = pageTitle ?: "",
        helpTitle = helpTitle ?: "",
        helpTextHtml = helpTextHtml ?: ""
    )
}
