/*
 * Builds a bare FrameLayout in code, makes it the content view, and then hands that same container
 * to AdManager.loadSplashAd, with null as the last argument.
 */
package com.cysania.android.barcode.startup

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager

/**
 * 第二个开屏广告：展示后进入 MainActivity
 */
class SplashAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        AdManager.loadSplashAd(this, container, null)
    }
}
