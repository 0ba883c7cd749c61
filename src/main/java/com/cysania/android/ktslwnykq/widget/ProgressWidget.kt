/*
 * Shows a transparent, untitled dialog sized to a share of the screen, inflates dialog_progress
 * and binds its progress bar. onCreate then starts a coroutine on the main dispatcher that
 * simulates progress. Every 200 ms it adds a random step to a shared atomic counter and posts a
 * TaskDispatcher built with 13 and this dialog to a main-looper handler, stopping once the counter
 * reaches 100. Both dismiss and detachment from the window cancel the coroutine's job, which ends
 * the loop.
 */
package com.cysania.android.ktslwnykq.widget

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Window
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.google.zxing.datamatrix.decoder.ProgressCallback
import com.cysania.android.barcode.R
import app.dispatch.TaskDispatcher
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProgressWidget(
    context: FragmentActivity,
    internal val callback: ProgressCallback?
) : Dialog(context) {
    internal var progressBar: ProgressBar? = null
    internal val progress = AtomicInteger(0)
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so that dismiss and onDetachedFromWindow can stop the loop; without cancelling it, the
     * loop would keep posting work for a closed dialog.
     */
    private var job: Job? = null

    override fun onDetachedFromWindow() {
        job?.cancel()
        super.onDetachedFromWindow()
    }


    override fun dismiss() {
        job?.cancel()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1. 去掉 Dialog 的默认标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // 2. 设置 Dialog 背景为透明
        window?.apply {
            // 透明背景
            setBackgroundDrawableResource(android.R.color.transparent)

            // 设置 Dialog 宽度
            attributes.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt() // 80% 宽度
            // On a 1080×2340 screen this gives a dialog of 864×1170 px.
            attributes.height = (context.resources.displayMetrics.heightPixels * 0.5).toInt() // 50% 高度
            decorView.setPadding(0, 0, 0, 0) // 清除 Window 默认内边距
            setAttributes(attributes)
        }

        // 3. 加载布局
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        setContentView(contentView)

        // 4. 绑定控件并执行加载逻辑
        progressBar = contentView.findViewById<ProgressBar>(R.id.progress_bar)

        // Cancels any loop left from an earlier onCreate, so two loops never add to the same
        // counter.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch { runProgressSimulation(this@ProgressWidget) }

    }
}

private suspend fun runProgressSimulation(dialog: ProgressWidget) {
    // Progress can pass 100: from 95 a step of 10 ends at 105, and then the loop stops; the
    // counter is not reset here.
    while (dialog.progress.get() < 100) {
        delay(200) // 模拟耗时任务
        // random() draws evenly from 1 to 10 inclusive, so reaching 100 takes between 10 and 100
        // passes, that is 2 to 20 seconds of delay.
        val increment = (1..10).random()
        dialog.progress.addAndGet(increment)

        // Posts to the main looper even though the coroutine already runs on Dispatchers.Main, so
        // the runnable runs after this step rather than inline.
        dialog.handler.post(TaskDispatcher(13, dialog))
    }
}
