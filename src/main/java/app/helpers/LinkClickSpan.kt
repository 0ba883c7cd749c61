/*
 * Text span click handler: index 0 invokes the activity's first link action, and any other index
 * its second, both cast to SplashSupplier.
 */
package app.helpers

import android.text.style.ClickableSpan
import android.view.View
import com.cysania.android.barcode.startup.SplashSupplier
import com.cysania.android.barcode.startup.SplashInitActivity

class LinkClickSpan(private val activity: SplashInitActivity, private val index:Int): ClickableSpan() {
    override fun onClick(widget: View) {
        when(index){
           0-> (activity.firstLinkAction as SplashSupplier).invoke()
            else-> (activity.secondLinkAction as SplashSupplier).invoke()
        }
    }
}
