/*
 * Holds the app's shared constant values in one place: keys for stored settings and argument
 * bundles, action and state codes, HTTP header names and values, relative endpoint paths, aspect
 * ratios, sizes, delays and language and country codes. Other code reads every member through the
 * companion as C.NAME, and nothing here calls anything else or holds logic. The only member that
 * can change at run time is location. All other members are compile-time constants, which Kotlin
 * copies into each place that uses them, so a changed value reaches a caller only once that caller
 * is compiled again.
 */
package com.melremex.vxstream.common.util

/**
 * The abstract modifier together with the private constructor means C cannot be created from
 * outside, and nothing outside this class body can extend it, so its only use is as a holder for
 * the companion's members.
 */
abstract class C private constructor() {
    /**
     * Each const val here is inlined into the code that reads it. Renaming a value changes
     * behaviour only in code compiled against the new value.
     */
    companion object {

        /**
         * Keys under which settings are saved and read back. Lookups go by exact string, so
         * changing a value here leaves anything already saved under the old string unreachable
         * through the new key.
         */
        const val PREF_CONFIG = "pref.config"
        const val PREF_KEY_FORCE_REFRESH_DONE = "pref.key.force.refresh.done"
        const val PREF_LAST_UPDATE_TIME = "pref.last.update.time"
        const val PREF_NETWORK = "pref.network"
        const val PREF_QUALITY = "pref.quality"
        const val PREF_STORAGE = "pref.storage"
        const val PREF_SMART = "pref.smart"
        const val PREF_SPLASH_SCREEN_VERSION = "pref.splash.screen.version"
        const val PREF_RATING_SESSION_TYPE = "pref.rating.session_type"
        const val PREF_LANGUAGE_LIST = "pref.language.list"
        const val PREF_PROFILE_LIST = "pref.profile.list"
        const val PREF_LAST_SELECTED_PROFILE = "pref.last.selected.profile"
        const val PREF_LANGUAGE = "pref.language"
        const val PREF_DELETE_DOWNLOADED_CONTENTS = "pref.delete.downloaded.contents"
        const val PREF_JWT = "pref.jwt"
        const val PREF_BLUR_EFFECT_VISIBLE = "pref.blur.effect.visible"
        const val PREF_MY_FAVOURITES_LIST_ID = "pref.my.favourites.list.id"
        /**
         * The value is camel-cased, unlike the dotted lower-case keys around it, and lookups must
         * use it exactly as written.
         */
        const val PREF_USER_ID = "pref.userId"
        const val PREF_DEVELOPER_MODE = "pref.developer.mode"
        const val PREF_COOKIES = "pref.cookies"
        const val PREF_DEVICE_ID = "pref.device.id"
        const val PREF_FIREBASE_INSTALLATION_ID = "pref.firebase.installation.id"
        const val PREF_FCM_TOKEN = "pref.fcm.token"
        const val PREF_RATING_COUNT_TO_ASK = "pref.rating.count.to.ask"
        const val PREF_ASKED_FOR_SIGNUP_WATCH_NOW = "pref.asked.for.signup_watch_now"
        const val PREF_ASKED_FOR_SIGNUP_PRAY = "pref.asked.for.signup_pray"
        const val PREF_BOOKMARK_LIST = "pref.bookmark.list"
        const val PREF_QURAN_TRANSLITERATION_ENABLED = "pref.quran.transliteration.enabled"
        const val PREF_QURAN_TRANSLATION_ENABLED = "pref.quran.translation.enabled"
        const val PREF_SURAH_LIST_JSON = "pref.surah.list.json"
        const val PREF_SELECTED_QURAN_RECITATION_ID = "pref.selected.quran.recitation.id"
        const val PREF_SELECTED_QURAN_LANGUAGE = "pref.selected.quran.language"
        const val PREF_PRAY_LATITUDE = "pref.pray.latitude"
        const val PREF_PRAY_LONGITUDE = "pref.pray.longitude"
        const val PREF_PRAY_LOCATION = "pref.pray.location"
        const val PREF_PRAY_METHOD = "pref.pray.method"
        const val PREF_TASBIH_COUNT = "pref.tasbih.count"
        const val PREF_TASBIH_LOOP = "pref.tasbih.loop"
        const val PREF_DHIKR_LIST = "pref.dhikr.list"
        const val PREF_CLIENT_APPS_VIEW_ENTITY = "pref.client.apps.view.entity"
        const val PREF_HIJRI_SELECTED_MONTH = "pref.hijri.selected.month"
        const val PREF_GREGORIAN_SELECTED_MONTH = "pref.gregorian.selected.month"
        const val PREF_SELECTED_SUBTITLE = "pref.selected.subtitle"
        const val PREF_SELECTED_DUBBING = "pref.selected.dubbing"
        const val PREF_SELECTED_PREVIEW_VOLUME = "pref.selected.preview_volume"
        const val PREF_REMINDER_LATITUDE = "pref.reminder.latitude"
        const val PREF_REMINDER_LONGITUDE = "pref.reminder.longitude"
        const val PREF_REMINDER_MAP = "pref.reminder.map"
        const val PREF_REMINDER_TIMEZONE = "pref.reminder.timezone"
        const val PREF_REMINDER_METHOD_CODE = "pref.reminder.method.code"
        const val PREF_REMINDER_METHOD_TITLE = "pref.reminder.method.title"
        const val PREF_REMINDER_LANGUAGE = "pref.reminder.language"

        const val MESSAGE_KEY = "message"

        /**
         * File name and version number for the local database. Changing the name points the code
         * at a different file.
         */
        const val DATABASE_NAME = "storage.db"
        const val DATABASE_VERSION = 3

        /**
         * Each authority string is paired with a type number: credit is 1, paypal is 2 and failure
         * is 3. The pairs are kept in step by hand, so adding a new pair needs both a new string
         * and an unused number.
         */
        const val CREDIT_AUTHORITY = "credit"
        const val CREDIT_TYPE = 1

        const val PAY_PALL_AUTHORITY = "paypal"
        const val PAY_PALL_TYPE = 2

        const val ERROR_AUTHORITY = "failure"
        const val ERROR_TYPE = 3

        const val ERROR_CODE_STORAGE = 1
        const val ERROR_CODE_SUBSCRIPTION = 2

        const val REQUEST_PERMISSION_CODE = 145
        const val RESULT_DELAY = 200L
        const val FETCH_DELAY = 500L

        const val MOBILE_BRIDGE = "MobileBridge"
        const val RECYCLER_CACHE_SIZE = 10
        const val HOME_PAGING_LIMIT = 7

        const val DEVELOPER_MODE_MIN = 7

        /**
         * Playback event names as plain strings. Whatever compares against them must match case
         * and underscores exactly, for example "playback_finished".
         */
        const val CW_PAUSED = "paused"
        const val CW_PLAYING = "playing"
        const val CW_DESTROY = "destroy"
        const val CW_SEEKED = "seeked"
        const val CW_PLAYBACK_FINISH = "playback_finished"

        /**
         * The value equals the number of taps, 1 for single and 2 for double.
         */
        const val SINGLE_TAP = 1
        const val DOUBLE_TAP = 2
        /**
         * The separator has a space on each side, so joining the genres "Drama" and "History" with
         * it gives "Drama • History".
         */
        const val STRING_GENRE = " • "

        /**
         * Action strings. A sender and a receiver only meet when both use the same constant,
         * because matching is done on the whole string.
         */
        const val ACTION_DOWNLOAD = "melremex.vxstream.DOWNLOAD"
        const val ACTION_QUEUE = "melremex.vxstream.QUEUE"
        const val ACTION_PAUSE = "melremex.vxstream.PAUSE"
        const val ACTION_DESTROY = "melremex.vxstream.DESTROY"
        const val ACTION_PLAY_CONTENT = "melremex.vxstream.PLAY_CONTENT"
        const val ACTION_SHOW_DOWNLOADS = "melremex.vxstream.SHOW_DOWNLOADS"
        const val ACTION_SHOW_SEARCH = "melremex.vxstream.SHOW_SEARCH"
        const val ACTION_SHOW_PRAY = "melremex.vxstream.SHOW_PRAY"
        const val ACTION_SHOW_PACKAGES = "melremex.vxstream.SHOW_PACKAGES"
        const val ACTION_DEEPlİNK = "melremex.vxstream.DEEPLİNK"
        const val ACTION_CANCEL_ALL_NOTIFICATIONS = "melremex.vxstream.ACTION_CANCEL_ALL_NOTIFICATIONS"

        /**
         * Distinct state numbers written in hex. Code that stores or compares a state should use
         * these names and not the bare numbers.
         */
        const val STATE_IDLE = 0x01
        const val STATE_PROGRESS = 0x02
        const val STATE_COMPLETED = 0x03
        const val STATE_PAUSE = 0x04
        const val STATE_QUEUE = 0x05
        const val STATE_FAILED = 0x07

        const val MINI_TABLET_WIDTH = 750

        /**
         * Four distinct action codes, 1 to 4, which lets a single integer say which of the four
         * operations is meant.
         */
        const val START_ACTION = 1
        const val STOP_ACTION = 2
        const val QUEUE_ACTION = 3
        const val DESTROY_ACTION = 4

        /**
         * A negative sentinel for an unknown content length. No real byte count can be -1, so a
         * check such as length == CONTENT_LENGTH_NOT_AVAILABLE cannot be confused with a genuine
         * size.
         */
        const val CONTENT_LENGTH_NOT_AVAILABLE = -1L
        const val DEFAULT_TIMEOUT = 20L
        /**
         * Declared as Int, unlike the Long DEFAULT_TIMEOUT above it, so a caller that needs a Long
         * has to convert it.
         */
        const val DEFAULT_DOWNLOAD_TIMEOUT = 300000  // 5 min
        const val MAX_DOWNLOAD = 1
        const val DEFAULT_OFFSET = 15
        const val DEFAULT_COUNT = 24
        const val DEFAULT_HANDSET_COUNT = 9
        const val DEFAULT_TABLET_COUNT = 12
        const val SEEK_DURATION = 10L

        const val NOTIFICATION_CHANNEL_NAME = "notification.vxstream"

        const val RATING_THRESHOLD_TO_ASK = 5

        /**
         * Mode selector strings. Code that branches on them compares the exact lower-case words.
         */
        const val MODE_ENCRYPT = "encrypt"
        const val MODE_DECRYPT = "decrypt"
        /**
         * Each ratio is the first number divided by the second. For example, 16 / 9 = 1.7777…,
         * which is rounded here to 1.777777f, and 5 / 7 = 0.714285… is given as 0.714285f.
         */
        const val RATIO_16_9 = 1.777777f
        const val RATIO_4_3 = 1.333333f
        const val RATIO_1_1 = 1.0f
        /**
         * Written as a division, and Kotlin folds it at compile time, so the stored value is
         * exactly 0.75f. RATIO_9_10 works the same way and gives 0.9f.
         */
        const val RATIO_3_4 = 3.0f / 4.0f
        const val RATIO_5_7 = 0.714285f
        const val RATIO_2_3 = 0.666666f
        const val RATIO_9_10 = 9.0f / 10.0f


        /**
         * These ratios are all above 1. 2.0f/1.0f folds to 2.0f, and 9.0f/5.0f folds to 1.8f.
         */
        const val RATIO_2_1 = 2.0f/1.0f
        const val RATIO_3_1 = 3.0f/1.0f
        const val RATIO_4_1 = 4.0f/1.0f
        const val RATIO_9_5 = 9.0f/5.0f
        /**
         * A rounded literal for 9 / 7, which is 1.285714…, so it differs from the exact quotient
         * in the fifth decimal place.
         */
        const val RATIO_9_7 = 1.2857f

        /**
         * Cookie names. A cookie is found only when its name matches one of these strings exactly,
         * including the leading underscore and the dot.
         */
        const val COOKIE_KEY_AUTH = "_hilalplay.accessToken"
        const val COOKIE_KEY_LANGUAGE = "_hilalplay.selectedLanguage"
        const val COOKIE_KEY_PROFILE_ID = "_hilalplay.profileId"
        const val COOKIE_KEY_PLATFORM = "_hilalplay.parentPlatform"

        /**
         * Two-letter language codes in lower case.
         */
        const val CODE_ENGHLISH = "en"
        const val CODE_FRENCH = "fr"
        const val CODE_ARABIC = "ar"
        const val CODE_SPANISH = "es"
        const val CODE_PERSIAN = "fa"
        const val CODE_URDU = "ur"
        const val CODE_BENGALI = "bn"
        const val CODE_HINDI = "hi"
        const val CODE_MALAY = "ms"
        const val CODE_INDONESIAN = "id"
        /**
         * "in" is the older form of the Indonesian code, which Java's Locale has reported instead
         * of "id". Keeping both lets a match succeed whichever form appears.
         */
        const val CODE_INDONESIAN_V2 = "in"


        /**
         * Two-letter country codes in upper case, one for each of the first four languages above.
         */
        const val COUNTRY_ENGLISH = "US"
        const val COUNTRY_FRENCH = "FR"
        const val COUNTRY_ARABIC = "MA"
        const val COUNTRY_SPANISH = "ES"


        /**
         * Numeric language ids, 1 to 9 and then LANG_INDONESIAN.
         */
        const val LANG_ENGLISH = 1
        const val LANG_ARABIC = 2
        const val LANG_FRENCH = 3
        const val LANG_SPANISH = 4
        const val LANG_URDU = 5
        const val LANG_PERSIAN = 6
        const val LANG_BENGALI = 7
        const val LANG_HINDI = 8
        const val LANG_MALAY = 9
        /**
         * Written in hex, so the stored value is 16, not 10. Anything that sends or compares this
         * id gets 16.
         */
        const val LANG_INDONESIAN = 0x10
        /**
         * Read-permission names handed to a social login. Their values must be the exact names
         * that the provider defines.
         */
        const val READ_PUBLIC_PERMISSION = "public_profile"
        const val READ_EMAIL_PERMISSION = "email"
        /**
         * Request codes 144 to 153, together with REQUEST_PERMISSION_CODE (145) and
         * REQUEST_REFRESH (256), are all different from one another. That lets a single result
         * callback tell by its code which request came back, and a new code should be chosen so
         * that none of these are repeated.
         */
        const val REQUEST_SETTING_CODE = 146
        const val REQUEST_SIGN_UP_CODE = 144
        const val REQUEST_SEASON_CODE = 147
        const val REQUEST_GOOGLE_SIGN_IN = 148
        const val REQUEST_DETAIL_CODE = 149
        const val REQUEST_PAYMENT_CODE = 150
        const val REQUEST_VERIFICATION_CODE = 151
        const val REQUEST_SUBTITLE_SELECT_CODE = 152
        const val REQUEST_SELECT_AVATAR = 153
        const val REQUEST_REFRESH = 256
        /**
         * Name of the HTTP header that asks for a byte span. A value such as bytes=0-33554431 asks
         * for the first PART_SIZE bytes.
         */
        const val RANGE = "Range"


        /**
         * The multiplication is done in Long and gives 33,554,432 bytes.
         */
        const val PART_SIZE = 32L * 1024L * 1024L // 32 MB
        /**
         * 24 × 1024 × 1024 gives 25,165,824 bytes, computed in Long.
         */
        const val CACHE_SIZE = 24L * 1024L * 1024L // 24 MB
        const val MAX_THREAD = 1
        /**
         * A span of PART_SIZE bytes is exactly 33,554,432 / 8,192 = 4,096 buffers of this size.
         */
        const val BUFFER_SIZE = 8192

        /**
         * Identifier strings for validators. Each is a distinct dotted name.
         */
        const val SIGN_IN_VALIDATOR = "sign.in.validator"
        const val ACTIVATION_VALIDATOR = "sign.up.activation.validator"
        const val EPISODE_VALIDATOR = "episode.validator"
        const val PLAY_VALIDATOR = "play.validator"
        const val SUBSCRIPTION_VALIDATOR = "subscription.validator"
        /**
         * Prayer codes in lower case. A comparison with upper-case text needs the case normalised
         * first.
         */
        const val PRAY_DHUHR_CODE = "dhuhr"
        const val PRAY_FAJR_CODE = "fajr"
        const val PRAY_ASR_CODE = "asr"
        const val PRAY_ISHA_CODE = "isha"
        const val PRAY_MAGHRIB_CODE = "maghrib"
        const val PRAY_SUNRISE_CODE = "sunrise"

        /**
         * Keys for bundle arguments. A value put under one of these strings can be read back only
         * with the same string, so the sender and the receiver must share the constant.
         */
        const val BUNDLE_ARGS_SELECTED_PAGE = "bundle.args.selected.page"
        const val BUNDLE_ARGS_SELECTED_VERSE = "bundle.args.selected.verse.key"
        const val BUNDLE_ARGS_ACTIVITE_CODE = "bundle.args.activite.code"
        /**
         * The stored key is the string value, which differs from the constant's name. Code reading
         * this entry must use the constant and not a string built from its name.
         */
        const val BUNDLE_ARGS_VIDEO_URL = "bundle.args.episode.entity"
        const val BUNDLE_ARGS_PLAYBACK_SPEED_LIST = "bundle.args.playback.speed.list"
        const val BUNDLE_ARGS_SEASON = "bundle.args.season"
        const val BUNDLE_ARGS_PLAYBACK_SPEED = "bundle.args.playback.speed"
        const val BUNDLE_ARGS_MESSAGE_LINK = "bundle.args.message.link"
        const val BUNDLE_ARGS_SEASONS = "bundle.args.seasons"
        const val BUNDLE_ARGS_SERIES_ID = "bundle.args.series.id"
        const val BUNDLE_ARGS_PRODUCT_CODE = "bundle.args.product.code"
        const val BUNDLE_ARGS_CONTENT_DETAIL_ID = "bundle.args.content.detail.id"
        const val BUNDLE_ARGS_CONTENT_DETAIL_CODE = "bundle.args.content.detail.code"
        const val BUNDLE_ARGS_PAYMENT_METHOD = "bundle.args.payment.method"
        const val BUNDLE_ARGS_LEGACY_KEY_URL = "bundle.args.key.url"
        const val BUNDLE_ARGS_SUBTITLES = "bundle.args.subtitles"
        const val BUNDLE_ARGS_VIDEO_TRACKS = "bundle.args.video.tracks"
        const val BUNDLE_ARGS_EPG_BROADCAST_START_TIME = "bundle.args.epg.broadcast.start.time"
        const val BUNDLE_ARGS_MUSIC_METADATA_LIST_KEY = "bundle.args.music.list.key"
        const val BUNDLE_ARGS_MUSIC_METADATA_NAMES_LIST_KEY = "bundle.args.music.names.list.key"
        const val BUNDLE_TASBIH_DIALOG_OPENING_TYPE = "bundle.args.dialog.opening.type"
        const val BUNDLE_ARGS_TASBIH_VIEW_ENTITY = "bundle.args.tasbih.view.entity"
        const val BUNDLE_ARGS_BREAKDOWN_CONTENT_TYPE = "bundle.args.breakdown.contentType"
        const val BUNDLE_ARGS_BREAKDOWN_CODE = "bundle.args.breakdown.code"
        const val BUNDLE_ARGS_BREAKDOWN_ID = "bundle.args.breakdown.id"
        const val BUNDLE_ARGS_BREAKDOWN_TITLE = "bundle.args.breakdown.title"
        const val BUNDLE_ARGS_LIVE_CODE = "bundle.args.live.code"
        const val BUNDLE_ARGS_CHANNEL_CODE = "bundle.args.channel.code"
        const val BUNDLE_ARGS_SELECTED_FILTER_TIME = "bundle.args.selected.filter.time"
        const val BUNDLE_ARGS_SELECTED_FILTER_VIEW_ALL = "bundle.args.selected.filter.view.all"
        const val BUNDLE_ARGS_HOME_FRAGMENT = "bundle.args.home.fragment"
        const val BUNDLE_ARGS_EXPLORE = "bundle.args.explore"
        const val BUNDLE_ARGS_PRAY = "bundle.args.pray"
        const val BUNDLE_ARGS_EXTRA_RESULT = "bundle.args.extra.result"
        const val BUNDLE_ARGS_SELECTION_OPEN_TYPE = "bundle.args.selection.open.type"
        const val BUNDLE_ARGS_ITEMS = "bundle.args.items"
        const val BUNDLE_ARGS_DUBBING_LIST = "bundle.args.dubbing.list"
        const val BUNDLE_ARGS_SUBTITLES_SIZE = "bundle.args.subtitles.size"
        const val BUNDLE_ARGS_VERSES_CONTAINER_OPENING_TYPE = "bundle.args.opening.type"
        const val BUNDLE_ARGS_HADITH_ID = "bundle.args.hadith.id"
        const val BUNDLE_ARGS_VERSE_NO = "bundle.args.verse.no"
        const val BUNDLE_ARGS_SURAH_ID = "bundle.args.surah.id"
        const val BUNDLE_ARGS_VERIFICATION_TYPE = "bundle.args.verification_type"
        const val BUNDLE_ARGS_VERIFICATION_VALUE = "bundle.args.verification_value"
        const val BUNDLE_ARGS_VERIFICATION_TOKEN = "bundle.args.verification_token"
        const val BUNDLE_ARGS_DUBBING = "bundle.args.dubbing"
        const val BUNDLE_ARGS_SUBTITLE = "bundle.args.subtitle"
        const val BUNDLE_ARGS_FRAGMENT_TYPE = "bundle.args.fragment.type"
        const val BUNDLE_ARGS_VERIFICATION_WHERE_COME_FROM = "bundle.args.verification.where.come.from"
        const val BUNDLE_ARGS_UPDATE_ACCOUNT_WHERE_COME_FROM = "bundle.args.update.account.where.come.from"
        const val BUNDLE_ARGS_UPDATE_ACCOUNT_UPDATE_TO_VALUE = "bundle.args.update.account.update.to.value"
        const val BUNDLE_ARGS_PROFILE_LIST_PAGE_MODE = "bundle.args.profile.list.page.mode"
        const val BUNDLE_ARGS_PROFILE = "bundle.args.profile"
        const val BUNDLE_ARGS_SKIP_FOR_NOW_VISIBILITY = "bundle.args.skip.for.now.visibilty"
        const val BUNDLE_ARGS_AVATAR = "bundle.args.extra.avatar"
        const val BUNDLE_ARGS_SELECTED_PROFILE = "bundle.args.selected.profile"
        const val BUNDLE_ARGS_SELECTED_PRAY_METHOD = "bundle.args.selected.pray.method"
        const val BUNDLE_ARGS_PROMO_CODE = "bundle.args.promo.code"
        const val BUNDLE_ARGS_REGISTER = "bundle.args.register"
        const val BUNDLE_ARGS_TRAVEL = "bundle.args.travel"
        const val BUNDLE_ARGS_QURAN_RADIO = "bundle.args.quran.radio"
        const val BUNDLE_ARGS_LOGIN = "bundle.args.login"
        const val BUNDLE_ARGS_LAT = "bundle.args.lat"
        const val BUNDLE_ARGS_LON = "bundle.args.lon"
        const val BUNDLE_ARGS_TIME_ZONE = "bundle.args.time.zone"
        const val BUNDLE_ARGS_WEATHER = "bundle.args.weather"
        const val BUNDLE_ARGS_CURRENT_LOCATION = "bundle.args.current.location"
        const val BUNDLE_ARGS_IS_DIALOG = "bundle.args.is.dialog"
        const val BUNDLE_ARGS_PACKAGE = "bundle.args.package"
        const val BUNDLE_ARGS_INIVITON = "bundle.args.inivitation"
        const val BUNDLE_ARGS_MY_LIST = "bundle.args.my.list"
        const val BUNDLE_ARGS_MY_FAVORITES = "bundle.args.my.favorites"
        const val BUNDLE_ARGS_FAMILY_SHARING_KEY = "bundle.args.family.sharing.key"
        const val BUNDLE_ARGS_GATEWAY_FLOW = "bundle.args.gateway.flow"
        const val BUNDLE_ARGS_GATEWAY_SUBS_ID = "bundle.args.gateway.subs.id"
        const val BUNDLE_ARGS_SUBSCRIPTION_GATEWAY_PACKAGE = "bundle.args.subscription.gateway.package"
        const val BUNDLE_ARGS_SUBSCRIPTION_GATEWAY_CODE = "bundle.args.subscription.gateway.code"
        const val BUNDLE_ARGS_CHANNEL_EPG_LIST = "bundle.args.channel.epg.list"
        const val BUNDLE_ARGS_SUBSCRIPTION_PLAN = "bundle.args.subscription.plan"
        const val BUNDLE_ARGS_SUBSCRIPTION_PLAN_CODE = "bundle.args.subscription.plan.code"
        const val BUNDLE_ARGS_SUBSCRIPTION_PERIOD = "bundle.args.subscription.period"
        const val BUNDLE_ARGS_SUBSCRIPTION_PERIOD_CODE = "bundle.args.subscription.period.code"
        const val BUNDLE_ARGS_PLAY = "bundle.args.play"
        const val BUNDLE_ARGS_SEARH_QUERY = "bundle.args.search.query"
        const val BUNDLE_ARGS_VIDEO_SELECTED_TRACK = "bundle.args.video.selected.track"
        const val BUNDLE_ARGS_SUBTITLE_SIZE = "bundle.args.subtitle.size"
        const val BUNDLE_ARGS_DUA_CATEGORIES = "bundle.args.dua.categories"
        const val BUNDLE_ARGS_CHANNEL = "bundle.args.channel"
        const val BUNDLE_ARGS_EPISODE = "bundle.args.episode"
        const val BUNDLE_ARGS_EPISODE_ID = "bundle.args.episode.id"
        const val BUNDLE_ARGS_EPISODE_CODE = "bundle.args.episode.code"
        const val BUNDLE_ARGS_STORY_LINES = "bundle.args.story.lines"
        const val BUNDLE_ARGS_QIBLE_ANGLE = "bundle.args.qible.angle"
        /**
         * The key is just "bundle.args.id". Any other constant given that same string would read
         * and overwrite this entry.
         */
        const val BUNDLE_ARGS_JUZ_ID = "bundle.args.id"
        const val BUNDLE_ARGS_CALLBACK = "bundle.args.callback"
        const val BUNDLE_ARGS_TITLE = "bundle.args.title"
        const val BUNDLE_ARGS_TYPE = "bundle.args.type"
        const val BUNDLE_ARGS_CATEGORY = "bundle.args.category"
        const val BUNDLE_ARGS_CHANNEL_NAME = "bundle.args.channel.name"
        const val BUNDLE_ARGS_URL = "bundle.args.url"
        const val BUNDLE_ARGS_CHANNEL_ID = "bundle.args.channel.id"
        const val BUNDLE_ARGS_TRAVEL_URL = "bundle.args.travel.url"
        const val BUNDLE_ARGS_PLAYER_SETTING_DIALOG_SELECT_TAB = "bundle.args.player.setting.dialog.select.tab"
        const val BUNDLE_ARGS_MULTIPLE_PRAY = "bundle.args.multiple.pray"
        const val BUNDLE_ARGS_PLAYER_SETTING_DIALOG_WHERE_COME_FROM = "bundle.args.player.setting.dialog.where.come.from"
        const val BUNDLE_ARGS_CHANGED = "bundle.args.changed"
        const val BUNDLE_ARGS_WELCOME = "bundle.args.welcome"
        const val BUNDLE_ARGS_SETTINGS = "bundle.args.settings"
        const val BUNDLE_ARGS_CAST_ENABLE = "bundle.args.cast.enable"


        /**
         * HTTP header names. Header names in HTTP are case-insensitive, so the mixed casing here
         * does not change how servers match them.
         */
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_X_AUTHORIZATION = "x-authorization"
        const val HEADER_PLATFORM_TYPE = "platform"
        /**
         * There are two separate language headers, "x-lang" and "X-Language". They have different
         * names, so setting one does not set the other.
         */
        const val HEADER_X_LANGUAGE_NEW = "x-lang"
        const val HEADER_X_LANGUAGE = "X-Language"
        const val HEADER_X_DEVICE_ID = "x-device-id"
        const val HEADER_X_OS_VERSION = "x-os-version"
        const val HEADER_X_DEVICE_MODEL = "x-device-model"
        const val HEADER_X_APP_VERSION = "x-app-version"
        const val HEADER_X_PLATFORM = "x-platform"
        const val HEADER_X_PROFILE_ID = "x-profile-id"
        const val HEADER_X_zone = "x-zone"
        const val HEADER_DEVICE_ID = "deviceUniqueId"
        const val HEADER_MAC_ADDRESS = "X-Mac-Address"

        /**
         * This value goes with HEADER_CONTENT_TYPE and declares a JSON body encoded as UTF-8.
         */
        const val VALUE_CONTENT_TYPE = "application/json; charset=UTF-8"
        /**
         * Platform strings. The value "Android" is mixed case while the others are upper case, so
         * comparisons with them are case-sensitive.
         */
        const val VALUE_PLATFORM_TYPE = "Android"
        const val VALUE_PLATFORM_TV_TYPE = "ANDROID_TV"
        const val VALUE_PLATFORM_TYPE_HUAWEI = "ANDROID_HUAWEI"
        const val PAYMENT_PLATFORM_ANDROID = "ANDROID"
        /**
         * Status and action strings are compared as exact upper-case text. USER_ACTIVE and
         * ACTIVE_SUBSCRIPTION are both "ACTIVE", so either one matches the same value.
         */
        const val STATUS_REGISTERED = "REGISTERED"
        const val USER_ACTIVE = "ACTIVE"
        const val SUSPENDED_SUBSCRIPTION = "SUSPENDED"
        const val ACTIVE_SUBSCRIPTION = "ACTIVE"
        const val USER_ACTIONS_PLAY = "PLAY"
        const val USER_ACTIONS_GET_PRODUCT = "GET_PRODUCT"
        const val PROFILE_KIDS = "KIDS"
        const val PROFILE_ADULT = "ADULT"
        const val PRODUCT_ACTIONS_CANCEL = "AUTO_RENEW_DISABLE"
        const val PRODUCT_ACTIONS_SUBSCRIBE = "SUBSCRIBE"
        /**
         * Video type names. Several share the word FRAGMENT or PREVIEW, so any match has to be on
         * the whole string and not on a part of it.
         */
        const val VIDEO_TYPE_FILM = "FILM"
        const val VIDEO_TYPE_SEASON_PREVIEW = "SEASON_PREVIEW"
        const val VIDEO_TYPE_PREVIEW = "PREVIEW"
        const val VIDEO_TYPE_SEASON_FRAGMENT = "SEASON_FRAGMENT"
        const val VIDEO_TYPE_MOVIE_FRAGMENT = "MOVIE_FRAGMENT"
        const val VIDEO_TYPE_EPISODE = "EPISODE"
        const val VIDEO_TYPE_FRAGMENT = "FRAGMENT"
        const val PRAY_TYPE = "PRAY"
        /**
         * CATEGORY_TYPE_MOVIES and CONTENT_TYPE_MOVIES are equal strings, as are the two SERIES
         * constants, so the two groups cannot be told apart by these values.
         */
        const val CATEGORY_TYPE_MOVIES = "MOVIES"
        const val CATEGORY_TYPE_SERIES = "SERIES"
        const val CATEGORY_TYPE_TV_CHANNEL = "TV_CHANNEL"
        const val CATEGORY_TYPE_MY_LIST = "MY_LIST"
        const val CATEGORY_DOWNLOAD = "DOWNLOAD"
        const val CONTENT_TYPE_MOVIES = "MOVIES"
        const val CONTENT_TYPE_SERIES = "SERIES"
        const val CONTENT_TYPE_PACKAGES = "PACKAGES"
        /**
         * Period names in upper case.
         */
        const val TYPE_MONTH = "MONTH"
        const val TYPE_WEEK = "WEEK"
        const val TYPE_YEAR = "YEAR"
        const val PRAY_CALENDAR_TYPE_RAMADAN = "RAMADAN"
        const val PRAY_CALENDAR_TYPE_NEXT_30 = "NEXT_30"
        const val PRAY_DUAS_TYPE_CHAPTER_ID = "CHAPTER_ID"
        /**
         * Unlike its two neighbours, this value is shaped like a bundle key. Lookups still go by
         * the exact string.
         */
        const val PRAY_DUAS_TYPE_DUA_TYPE = "bundle.args.pray.dua.type"
        const val PRAY_DUAS_TYPE_DUA_ID = "DUA_ID"

        const val EXT_FOLDER = ""
        /**
         * Each extension includes its leading dot, so it is appended straight onto a base name,
         * for example "video" + EXT_MP4 gives "video.mp4".
         */
        const val EXT_MP4 = ".mp4"
        const val EXT_WEBM = ".webm"
        const val EXT_SRT = ".srt"


        const val GENRE_CONTENTS = "GENRE_CONTENTS"
        const val CUSTOM_CONTENTS = "CUSTOM_CONTENTS"
        const val NOTIFICATION_CHANNEL_ID = "notification.channel.id"
        const val TEMP_DIR = "temp"
        /**
         * Many TYPE_ constants reuse the same numbers (1, 2, 3 and 4 each appear more than once),
         * so a number has meaning only within the group it is compared against.
         */
        const val TYPE_FOLDER = 1
        const val QUALITY_NORMAL = 1
        const val QUALITY_HIGHER = 2
        const val SEEK_DELAY = 200L
        const val SEEK_PROGRESS = 10L
        /**
         * Upper end of a 0 to 100 scale. For example, 512 bytes out of 2,048 gives 512 × 100 /
         * 2,048 = 25.
         */
        const val PERCENTAGE_MAX = 100
        const val HIDE_DELAY = 5000L
        const val DEFAULT_DELAY = 500L
        const val DEFAULT_SIZE = 1
        /**
         * HTTP method names in upper case, as HTTP defines them.
         */
        const val METHOD_HEAD = "HEAD"
        const val METHOD_GET = "GET"
        const val TYPE_MP4 = 2
        const val TYPE_SRT = 3
        const val TYPE_WEBM = 4
        const val TYPE_PROGRESS = 4
        /**
         * Standard name of the SHA-1 digest algorithm as used by Java's MessageDigest, which gives
         * a 20-byte hash.
         */
        const val SHA_1 = "SHA-1"
        /**
         * HTTP header name for the length of a body in bytes.
         */
        const val CONTENT_LENGTH = "Content-Length"
        /**
         * Names of sub-directories, used as single path segments.
         */
        const val DOWNLOAD_DIR = "d"
        const val CACHE_DIR = "caches"
        const val TYPE_NEGATIVE = 2
        const val TYPE_POSITIVE = 1
        /**
         * Storage locations as numbers, with external as 1 and internal as 2.
         */
        const val STORAGE_INTERNAL = 2
        const val STORAGE_EXTERNAL = 1
        const val TYPE_WIFI = 1
        /**
         * Two vibration lengths. The long one is ten times the short one: 500 against 50.
         */
        const val LONG_VIBRATION_DURATION = 500L
        const val SHORT_VIBRATION_DURATION = 50L
        /**
         * Layout type numbers. There is no constant with the value 4 in this group.
         */
        const val TYPE_CAROUSEL = 1
        const val TYPE_VERTICAL = 2
        const val TYPE_HORIZONTAL = 3
        const val TYPE_CONTINUE_WATCHING = 5
        const val TYPE_ADVERTISEMENT = 6
        const val TYPE_SPOT = 1
        const val TYPE_SEASON = 2
        const val TYPE_SIMPLE = 3
        const val TYPE_ALL_USED = 1
        const val TYPE_APP_USED = 2
        const val TYPE_AVAILABLE = 3
        const val TYPE_UNSPECIFIED = 2
        const val TYPE_PREVIEW = 4
        const val TYPE_ACTION = 5
        const val TYPE_SWITCH = 6
        const val TYPE_TITLE = 7
        const val TYPE_STORAGE = 8
        const val TYPE_VERSION = 9
        /**
         * MIME type of an email message, which lets a chooser offer apps that handle email.
         */
        const val TYPE_VIEW_EMAIL = "message/rfc822"
        const val TYPE_USER_CODE = 16
        const val TYPE_AUTO_PLAY_SETTINGS = 17
        /**
         * Numbers for the settings entries, 1 to 4, each different.
         */
        const val APP_SETTING_AUTO_PLAY = 4
        const val APP_SETTING_LANGUAGE = 3
        const val APP_SETTING_QUALITY = 2
        const val APP_SETTING_STORAGE = 1
        /**
         * This has the same string as CONTINUE_WATCH below, so both constants compare equal to
         * "CONTINUE_WATCH".
         */
        const val CONTINUE_WATCHING_BREAKDOWN_TYPE = "CONTINUE_WATCH"

        const val CONTINUE_WATCH = "CONTINUE_WATCH"
        const val NEW_EPISODES = "NEW_EPISODES"
        const val FREE_EPISODES = "FREE_EPISODES"
        const val DISCOVERY = "DISCOVERY"
        const val ADVERTISEMENT = "ADVERTISEMENT"

        /**
         * Lower-case names of the social login providers.
         */
        const val REDIRECT_GOOGLE_PLAY = "REDIRECT_GOOGLE_PLAY"
        const val SOCIAL_MEDIA_GOOGLE = "google"
        const val SOCIAL_MEDIA_FACEBOOK = "facebook"

        /**
         * Standard Java system property names for the host and port of an HTTP proxy. Reading them
         * with System.getProperty returns null when they are not set.
         */
        const val PROXY_HOST = "http.proxyHost"
        const val PROXY_PORT = "http.proxyPort"

        /**
         * HTTP 202 is the standard "Accepted" status. Here a response with that code is given its
         * own name.
         */
        const val HTTP_CODE_VERIFICATION = 202

        /**
         * Paths relative to a base address. Some begin with "/rest" and others with "/VodTV/rest",
         * so each path must be joined to the base exactly as written.
         */
        const val GET_GENRES = "/rest/util/genreList"
        const val GET_CATEGORIES = "/rest/util/categoryList"
        const val GET_SERIES = "/rest/list/series"
        /**
         * Names of remote configuration keys, a normal one and a test one.
         */
        const val REMOTE_CONFIG_KEY = "hilalplay_config"
        const val REMOTE_CONFIG_KEY_TEST = "hilalplay_config_test"
        const val GET_PACKAGE_LIST = "/rest/package/packageList.json"
        const val GET_COUNTRIES = "/VodTV/rest/util/getCountries"
        /**
         * The Google and Facebook sign-in constants share the same path, so the path alone does
         * not say which provider a request is for.
         */
        const val POST_SIGN_IN_OR_SIGN_UP_WITH_GOOGLE = "/VodTV/rest/auth/loginSocialMedia"
        const val POST_SIGN_IN_OR_SIGN_UP_WITH_FACEBOOK = "/VodTV/rest/auth/loginSocialMedia"
        const val POST_SIGN_IN = "/rest/auth/login"
        const val POST_SIGN_UP = "/rest/auth/registerFlow"
        const val GET_SEASONS = "/rest/list/seasons"
        const val GET_SERIES_DETAIL = "/rest/episode/seriesDetail"
        const val GET_EPISODE = "/rest/list/episodes"
        const val GET_VIDEO_DETAIL = "/rest/episode/detail"
        const val GET_CONFIG = "/rest/util/preLoad"
        const val GET_CAROUSELS = "/rest/home/carouselItems"
        const val GET_BREAKDOWNS = "/rest/home/breakdowns"
        const val GET_BREAKDOWN = "/rest/home/breakdownItemsPaged"
        const val GET_SEARCH = "/rest/list/search"
        const val GET_VIDEOS_BY_GENRE = "/rest/list/genreItemsPaged"
        const val GET_NOTIFICATION_LIST = "/rest/package/notifications"
        const val GET_ADD_FAVORITE = "/rest/user/addToFavorite"
        const val GET_REMOVE_FAVORITE = "/rest/user/removeFromFavorites"
        const val GET_USER_FAVORITE = "/rest/user/userFavorites"




        /**
         * This is the only mutable member. It is shared by the whole process and has no
         * synchronisation, so whatever is assigned last is what every reader sees.
         */
        var location = ""
        /**
         * Name strings used to tell two interceptors apart.
         */
        const val AUTHORIZATION_INTERCEPTOR = "authorization_interceptor"
        const val LOGGING_INTERCEPTOR = "logging_interceptor"
        /**
         * A Java Cipher transformation written as algorithm/mode/padding. With PKCS5 padding the
         * output is padded up to the next 16-byte AES block, so a 20-byte input becomes 32 bytes
         * once encrypted.
         */
        const val AES_ALGORITHM = "AES/ECB/PKCS5Padding"
        const val SUPER_APP_TYPE = "SUPER_APP"
        /**
         * Name of a query parameter. Its value is appended as langCode=<code>.
         */
        const val QUERY_LANG_CODE = "langCode"
        /**
         * Stored as an Int, so it is compared against a character count.
         */
        const val QUERY_MIN_LENGTH = 3



        /**
         * Label keys that are used as identifiers, each equal to its own name.
         */
        const val LABEL_SUB_RENEWAL_DATE = "LABEL_SUB_RENEWAL_DATE"
        const val LABEL_SUB_EXPIRY_DATE = "LABEL_SUB_EXPIRY_DATE"


        /**
         * Base address ending with a slash, so a relative image path is appended without adding
         * another slash.
         */
        const val IMAGE_DOMAIN = "https://images.streamapp.example/"
        /**
         * Ends with "?url=", so the full image address is appended as the value of that parameter.
         * An address that itself contains ? or & needs URL-encoding first, so that it stays a
         * single value.
         */
        const val IMAGE_RESIZER_URL = "https://imgresizercdn.streamapp.example/?url="

    }
}
