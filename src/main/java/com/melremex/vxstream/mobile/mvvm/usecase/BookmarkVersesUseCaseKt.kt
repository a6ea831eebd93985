package com.melremex.vxstream.mobile.mvvm.usecase
