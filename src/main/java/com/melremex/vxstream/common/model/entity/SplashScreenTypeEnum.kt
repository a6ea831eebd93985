/*
 * Lists two splash screen kinds, lottie and image, whose names are written in lowercase.
 */
package com.melremex.vxstream.common.model.entity

enum class SplashScreenTypeEnum {
    lottie, image
}
