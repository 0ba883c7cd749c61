/*
 * Single-method callback interface for signalling that progress has completed.
 */
package com.cysania.android.ktslwnykq.widget

interface ProgressCompleteListener {
    /**
     * 进度完成时的回调方法
     */
    fun onProgressComplete()
}
