/*
 * Location-check callbacks: success carries the city and a target-city flag, failure an error
 * message.
 */
package com.cysania.android.ktslwnykq.util

/**
 * 腾讯位置服务校验工具
 */
interface TencentLocationChecker {
    // 定义校验结果回调接口
    interface OnLocationCheckListener {
        fun onSuccess(isTargetCity: Boolean, cityName: String)
        fun onFailure(errorMsg: String)
    }
}
