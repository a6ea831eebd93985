package com.melremex.vxstream.mobile.extensions.entity

import com.melremex.vxstream.common.model.entity.Category

/**
 * Id of the selected category, null when none is selected.
 */
fun findActiveCategoryId(categories: List<Category>?): Long? = categories?.firstOrNull { it.isSelected }?.id

/**
 * Code of the selected category, null when none is selected.
 */
fun findActiveCategoryCode(categories: List<Category>?): String? = categories?.firstOrNull { it.isSelected }?.code
