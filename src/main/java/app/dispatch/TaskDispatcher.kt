package app.dispatch

import com.cysania.android.ktslwnykq.widget.ProgressWidget

/**
 * Main-thread tasks posted by the app's widgets; kind 13: show a ProgressWidget's progress and, at
 * 100, close it and call its callback.
 */
class TaskDispatcher(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        // Kinds other than 13 do nothing.
        when (kind) {
            13 -> {
                val dialog = target as ProgressWidget
                // Read once so the bar and the completion check see the same value; at 120 the bar
                // shows 100 but the callback gets 120.
                val progress = dialog.progress.get()
                dialog.progressBar?.progress = minOf(progress, 100)
                if (progress >= 100) {
                    dialog.dismiss()
                    dialog.callback?.onComplete(progress)
                }
            }
        }
    }
}
