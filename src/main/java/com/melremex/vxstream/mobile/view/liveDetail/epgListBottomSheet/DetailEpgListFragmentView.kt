package com.melremex.vxstream.mobile.view.liveDetail.epgListBottomSheet

import org.fs.architecture.mvi.common.View

/**
 * VIEW: [DetailEpgListFragment]
 **/
interface DetailEpgListFragmentView : View
