/*
 * Retrofit interface declaring three GET endpoints, each returning an oo000oo0 that the caller
 * awaits. Every method adds its parameters as query strings after the fixed path.
 */
package com.vellafen.apiimpl.news.api

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate

import kotlinx.coroutines.Deferred as oo000oo0

import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {

    /**
     * The path's vgtype selects the category tab; its result uses HttpResponse rather than the
     * HttpResponseWarp wrapper of the news calls.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun fetchNewsCategories(
        @Query("lsn") lsn:String,
        @Query("appVer")appVer:String,
        @Query("pid")pid:String,
        @Query("cha")cha:String,
        @Query("appid")appid:String,
    ): oo000oo0<HttpResponse<List<NewsCate>>>

    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchNews(
        @Query("lsn") lsn:String,
        @Query("appVer")appVer:String,
        @Query("ctype") ctype:String,
        @Query("pid")pid:String,
        @Query("cha")cha:String,
        @Query("appid")appid:String,
        ):oo000oo0<HttpResponseWarp<List<News>>>

    /**
     * Differs from fetchNews in path and in taking no ctype parameter.
     */
    @GET("qihooApi/v4")
    fun fetchQihooNews(
        @Query("lsn") lsn:String,
        @Query("appVer")appVer:String,
        @Query("pid")pid:String,
        @Query("cha")cha:String,
        @Query("appid")appid:String,
    ):oo000oo0<HttpResponseWarp<List<News>>>

}
