/*
 * Adapts an OkGo string callback to ResponseCallback, so each finished request reaches the caller
 * as onSuccess with the body text or as onFailure with a message.
 */
package com.vallelia.news.splashlibrary.model

import com.vallelia.news.splashlibrary.callback.ResponseCallback
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response

/**
 * splash响应
 */
class SplashJsonCallback(private val callback: ResponseCallback) : AbsCallback<String>() {

    override fun onError(response: Response<String>?) {
        super.onError(response)
        // The text carries response?.code() as a string, which is "null" when response is null.
        callback.onFailure("FaildException:code=" + response?.code().toString())
    }

    override fun onSuccess(response: Response<String>?) {
        // A success without a body is reported as a failure, so onSuccess never receives null.
        val body = response?.body()
        if (body != null) {
            callback.onSuccess(body)
        } else {
            callback.onFailure("FaildException: response.body() is Null")
        }
    }
}
