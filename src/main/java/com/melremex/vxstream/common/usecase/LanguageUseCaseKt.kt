package com.melremex.vxstream.common.usecase

/**
 * A missing key falls back to the key text.
 */
fun String.toLocalized(): String = LanguageHelper.getValueForKey(this) ?: this

/**
 * The placeholders in the translation must match args.
 */
fun String.toLocalizedFormatted(vararg args: Any) = String.format(this.toLocalized(), *args)

/**
 * The same lookup for a key passed as an argument.
 */
@JvmName("toLocalizedKey")
fun toLocalized(key: String): String = key.toLocalized()
