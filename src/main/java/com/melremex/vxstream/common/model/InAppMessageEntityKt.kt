package com.melremex.vxstream.common.model

import com.melremex.vxstream.common.model.viewEntity.InAppMessageViewEntity

fun List<InAppMessageEntity>.toInAppMessageResourceViewEntity(): List<InAppMessageViewEntity> = map {
    // A missing id becomes -1, missing text becomes "", and a missing isRead becomes false.
    // detailisRead copies the same isRead value.
    InAppMessageViewEntity(
        id = it.id ?: -1,
        createdDate = it.createdDate ?: "",
        title = it.title ?: "",
        description = it.description ?: "",
        buttonText = it.buttonText ?: "",
        bigImage = it.bigImage ?: "",
        status = it.status ?: "",
        smallImage = it.smallImage ?: "",
        routeUrl = it.routeUrl ?: "",
        isRead = it.isRead ?: false,
        expirationDate = it.expirationDate ?: "",
        recyclerViewPositionType = getRecyclerViewPositionType(indexOf(it), this.size),
        dividerVisibility = indexOf(it) != this.size - 1,
        detailisRead = it.isRead ?: false
    )
}
