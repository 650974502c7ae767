/*
 * Fetches splash data over HTTP and keeps a copy of the JSON in a local SQLite cache.
 * requestSplash sends one signed GET tagged with requestTag, cancelRequests uses that tag to stop
 * it, and SplashJsonCallback delivers the results. saveJson and loadJson share one
 * SplashCacheHelper, created by whichever of them runs first. closeDatabase acts only after one of
 * them has run.
 */
package com.vallelia.news.splashlibrary.model

import android.content.Context
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.vallelia.news.splashlibrary.bean.BeanResponse
import com.vallelia.news.splashlibrary.callback.ResponseCallback
import com.vallelia.news.splashlibrary.contract.SplashDataSource
import com.vallelia.news.splashlibrary.util.SplashCacheHelper
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.request.GetRequest
import okhttp3.OkHttpClient
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit

/**
 * splash响应
 */
class SplashRepository : SplashDataSource() {

    private val requestTag = "SplashResponse"
    private var cacheHelper: SplashCacheHelper? = null

    override fun requestSplash(
        context: Context,
        url: String,
        channel: String,
        packageName: String,
        version: String,
        callback: ResponseCallback
    ) {
        try {
            val builder = OkHttpClient.Builder()
            //读取超时时间 -- 4sec
            builder.readTimeout(4, TimeUnit.SECONDS)
            //连接超时时间 -- 4sec
            builder.connectTimeout(4, TimeUnit.SECONDS)
            builder.writeTimeout(4, TimeUnit.SECONDS)
            // One clock reading feeds both appSign and appTime, so the signed seconds match the
            // sent ones: 1234567 ms gives 1234.
            val currentTimeMillis = System.currentTimeMillis()
            val appId = "YOUR_APP_ID"
            val appKey = "YOUR_APP_KEY"
            // appSign is the MD5 hex of appId, appKey and the seconds, joined as text in that
            // order.
            val appSign = EncryptUtils.encryptMD5ToString(appId + appKey + currentTimeMillis / 1000)
            val builderURL = StringBuilder()
            builderURL.append(url)
            // A second, separate clock reading in milliseconds is appended straight onto url, so
            // each request URL is distinct.
            builderURL.append(System.currentTimeMillis())

            val getRequest = GetRequest<String>(builderURL.toString())
            // cancelRequests matches on this tag. With NO_CACHE and retryCount 0, each call makes
            // exactly one network attempt, bounded by the 4-second timeouts of the client built
            // above.
            getRequest.tag(requestTag)
                //url防重复,比如刷新
                .cacheMode(CacheMode.NO_CACHE).retryCount(0).noCache(true)
                //参数
                .params("appId", appId)
                .params("appSign", appSign)
                .params("appTime", (currentTimeMillis / 1000).toString())
                .params("channel", channel)
                .params("packageName", packageName)
                .params("version", version)
                //配置clientConfig
                .client(builder.build())
                //这是我们自定义的回调
                .execute(SplashJsonCallback(callback))
        } catch (e: UnsupportedEncodingException) {
            // Only UnsupportedEncodingException becomes onFailure here; other exceptions leave the
            // method.
            e.printStackTrace()
            callback.onFailure("UnsupportedEncodingException:msg=" + e.message)
        }
    }

    override fun cancelRequests() {
        val okGo = OkGo.getInstance()
        // 根据Tag取消请求
        for (call in okGo.getOkHttpClient().dispatcher().queuedCalls()) {
            if (requestTag == call.request().tag()) {
                call.cancel()
            }
        }
        for (call in okGo.getOkHttpClient().dispatcher().runningCalls()) {
            if (requestTag == call.request().tag()) {
                call.cancel()
            }
        }
    }


    override fun saveJson(context: Context, json: String): Boolean {
        try {
            //开启数据缓存
            //save_db_cache ： 数据库缓存
            if (cacheHelper == null) {
                cacheHelper = SplashCacheHelper.create(context, "IDO_SPLASH_JSON_CACHE.db", null, 1)
            }
            // The method returns true only if save returned without throwing; any exception is
            // printed and yields false.
            cacheHelper!!.save(json)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun loadJson(context: Context): BeanResponse? {
        //开启数据缓存
        //read_db_cache ： 数据库缓存
        if (cacheHelper == null) {
            cacheHelper = SplashCacheHelper.create(context, "IDO_SPLASH_JSON_CACHE.db", null, 1)
        }
        try {
            val beanSplash: BeanResponse?
            val gson = Gson()

            // The query returns every row of JSON_CACHE, but only the first is read; an empty
            // table gives a null json.
            val cursor = cacheHelper!!.readableDatabase.query(
                "JSON_CACHE",
                null,
                null,
                null,
                null,
                null,
                null
            )
            //处理数据
            val json = cursor.use {
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    // A missing JSON column makes getColumnIndex return -1 and getString throw,
                    // which the catch turns into null.
                    cursor.getString(cursor.getColumnIndex("JSON"))
                } else {
                    null
                }
            }

            beanSplash = if (json != null) {
                // Malformed JSON makes Gson throw, which also ends in null, so callers get either
                // a parsed BeanResponse or null.
                gson.fromJson(json, BeanResponse::class.java)
            } else {
                null
            }

            return beanSplash
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun closeDatabase() {
        // Does nothing if no helper exists yet. The helper itself is kept, so a later loadJson
        // reopens the database through readableDatabase.
        if (cacheHelper != null) {
            if (cacheHelper!!.readableDatabase != null) {
                if (cacheHelper!!.readableDatabase.isOpen) {
                    cacheHelper!!.readableDatabase.close()
                }
            }
        }
    }

}
