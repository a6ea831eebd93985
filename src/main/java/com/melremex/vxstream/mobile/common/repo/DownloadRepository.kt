/*
 * Declares observable queries for downloaded episodes: all of them, those of one series, and those
 * picked by a boolean profile flag.
 */
package com.melremex.vxstream.mobile.common.repo

import com.melremex.vxstream.mobile.model.db.EpisodeEntity

import io.reactivex.Observable

interface DownloadRepository {
    fun downloads(): Observable<List<EpisodeEntity>>
    fun downloadsBySeriesId(seriesId: Long): Observable<List<EpisodeEntity>>
    fun downloadsByKıdsProfile(isKidsProfile: Boolean): Observable<List<EpisodeEntity>>
}
