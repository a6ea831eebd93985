/*
 * Fixes the bound item type to Country for holders of country list rows.
 */
package com.melremex.vxstream.mobile.view.holder.country

import android.view.View

import com.melremex.vxstream.common.model.entity.Country

import org.fs.architecture.mvi.core.AbstractRecyclerViewHolder

abstract class BaseCountryViewHolder(view: View) : AbstractRecyclerViewHolder<Country>(view)
