package com.melremex.vxplayer.model

/**
 * Configuration for player to control some features
 */
class PlayerConfiguration private constructor(
    var playUrl: String? = "",
    var adTagUrl: String? = "",
    var screenRatio: Float? = null,
    val playerStartStartOptions: PlayerStartOptionsConfiguration?,
    var isPreview: Boolean = false,
    var bottomTomargin: Int
) {
    /**
     * Builder class to build PlayerConfiguration
     */
    data class Builder(
        var playUrl: String? = "",
        var adTagUrlParam: String? = "",
        var screenRatio: Float? = 0.0f,
        var playerStartStartOptions: PlayerStartOptionsConfiguration? = null,
        var bottomTomargin: Int = 0,
        var isPreview: Boolean = false
    ) {

        /**
         * Set playUrl to change in-stream content
         * @param playUrl parameter to send custom content link.
         */
        fun setPlayUrl(playUrl: String) = apply { this.playUrl = playUrl }

        /**
         * Set adTagUrl to change in-stream ad
         * @param adTagUrl parameter to send custom ad link.
         */
        fun setAdTagUrl(adTagUrl: String) = apply { this.adTagUrlParam = adTagUrl }

        /**
         * Set screenRatio to change size of player ui elements
         * @param screenRatio parameter to send custom ratio(float) to display ui elemets.
         */
        fun setScreenRatio(screenRatio: Float) = apply { this.screenRatio = screenRatio }

        /**
         * Marks the configuration as a preview; this is used together with setMarginForPreview.
         */
        fun setIsPreview(isPreview: Boolean) = apply { this.isPreview = isPreview }

        /**
         * Stored as bottomTomargin; when not called, the margin stays 0.
         */
        fun setMarginForPreview(margin: Int) = apply { this.bottomTomargin = margin }

        /**
         * Set playerStartOptions - additional options for player startup
         * @param playerStartStartOptions configuration for starting player
         */
        fun setPlayerStartOptions(playerStartStartOptions: PlayerStartOptionsConfiguration) =
            apply { this.playerStartStartOptions = playerStartStartOptions }

        /**
         * The build method builds a PlayerConfiguration instance with the specified options.
         * @return The PlayerConfiguration instance.
         */
        fun build(): PlayerConfiguration {
            // screenRatio defaults to 0.0f here rather than null, and adTagUrlParam becomes
            // adTagUrl. Arguments are positional, so keep the constructor order, where isPreview
            // comes before bottomTomargin.
            return PlayerConfiguration(
                playUrl,
                adTagUrlParam,
                screenRatio,
                playerStartStartOptions,
                isPreview,
                bottomTomargin
            )
        }
    }

}
