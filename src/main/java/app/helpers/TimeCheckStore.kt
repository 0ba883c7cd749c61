/*
 * Wraps the app-private SharedPreferences file time_check_sp, opened once for each instance when
 * it is constructed.
 */
package app.helpers

import android.content.Context
import android.content.SharedPreferences

class TimeCheckStore(context: Context) {
    val sp: SharedPreferences =
        context.getSharedPreferences("time_check_sp", Context.MODE_PRIVATE)

    private companion object {
        // Volatile makes writes to instance visible across threads.
        @Volatile
        var instance: TimeCheckStore? = null
    }
}
