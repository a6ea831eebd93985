package com.melremex.vxstream.mobile.extensions.entity

import android.content.Context
import com.melremex.vxstream.common.extensions.isSeries
import com.melremex.vxstream.common.model.entity.Carousel
import com.melremex.vxstream.common.model.entity.Genre
import com.melremex.vxstream.common.model.entity.Series
import com.melremex.vxstream.mobile.R
import java.util.Locale

private const val SEPARATOR = " • "

/**
 * "<season count> <Season> • <genre>, <genre>": the season part only when there are seasons, the
 * count written in [language]'s digits.
 */
fun Carousel.getSeansonAndGenreText(context: Context, language: String): String =
    seasonAndGenreText(context, language, seasonCount, genreResource)

/**
 * As [getSeansonAndGenreText]; a film has no season part.
 */
fun Series.getSeansonAndGenreTextForSeries(context: Context, language: String): String =
    seasonAndGenreText(context, language, if (isSeries()) seasonCount else null, genreResource ?: genres)

/**
 * The maturity labels of the series, comma separated; empty when it has none.
 */
val Series.meturityInfo: String
    get() = pegiLabelListResource?.mapNotNull { it.text }?.joinToString(", ") ?: ""

private fun seasonAndGenreText(context: Context, language: String, seasonCount: Int?, genres: List<Genre>?): String {
    val seasons = seasonCount?.takeIf { it > 0 }
        ?.let { String.format(Locale(language), "%d %s", it, context.getString(R.string.str_season)) }
    val genreText = genres?.mapNotNull { it.title }?.filter { it.isNotEmpty() }?.joinToString(", ")
    return listOfNotNull(seasons, genreText?.takeIf { it.isNotEmpty() }).joinToString(SEPARATOR)
}
