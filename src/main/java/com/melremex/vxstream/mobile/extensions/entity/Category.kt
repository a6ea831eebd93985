package com.melremex.vxstream.mobile.extensions.entity

import com.melremex.vxstream.common.model.entity.Category

fun findActiveCategoryId(categories: List<Category>): Long? = categories.firstOrNull { it.isSelected }?.id

fun findActiveCategoryCode(categories: List<Category>): String? = categories.firstOrNull { it.isSelected }?.code
