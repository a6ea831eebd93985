/*
 * Holder variants; SubmoduleListViewHolder hides its favourites tab for PRAY.
 */
package com.melremex.vxstream.mobile.mvvm.dashboard.adapter.viewholder

enum class SuperTypeViewHolder { PRAY, SUPER_APP }
