/*
 * Event carrying an Android Context and an optional preselected prayer method code.
 */
package com.melremex.pray.model.event

import android.content.Context

import org.fs.architecture.mvi.common.Event

class LoadPrayMethodsEvent(
    val selectedPrayCode: String? = null,
    val context: Context
) : Event
