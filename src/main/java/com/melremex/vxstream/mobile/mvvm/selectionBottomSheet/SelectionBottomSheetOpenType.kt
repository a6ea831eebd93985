/*
 * Selects which list, title and result key the selection bottom sheet uses.
 */
package com.melremex.vxstream.mobile.mvvm.selectionBottomSheet

enum class SelectionBottomSheetOpenType {
    LANGUAGE,
    RECITATION,
}
