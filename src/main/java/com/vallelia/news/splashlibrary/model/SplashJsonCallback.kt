package com.vallelia.news.splashlibrary.model

import com.vallelia.news.splashlibrary.callback.ResponseCallback
import com.lzy.okgo.callback.b
import com.lzy.okgo.model.d

/**
 * splash响应
 */
class SplashJsonCallback(private val callback: ResponseCallback) : b<String>() {

    override fun a(response: d<String>?) {
        super.a(response)
        // The text carries response?.b() as a string, which is "null" when response is null.
        callback.onFailure("FaildException:code=" + response?.b().toString())
    }

    override fun b(response: d<String>?) {
        val body = response?.a()
        // A null body is reported as a failure, so onSuccess only ever receives non-null text.
        if (body != null) {
            callback.onSuccess(body)
        } else {
            callback.onFailure("FaildException: response.body() is Null")
        }
    }
}
