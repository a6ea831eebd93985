/*
 * Callback through which a dhikr row reports a tap, passing its item.
 */
package com.melremex.vxstream.mobile.mvvm.tasbih.adapter

import com.melremex.vxstream.common.model.viewEntity.DhikrViewEntity

interface DhikrClickListener {
    fun onItemClickListener(value: DhikrViewEntity)
}
