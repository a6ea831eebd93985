/*
 * Callback for a tapped list item, passing that item's String id.
 */
package com.melremex.vxstream.mobile.mvvm.listener

interface DuaOnItemClickListener {
        fun onItemClick(id:String)
}
