/*
 * Click listener for a two-item popup menu: index 0 sends a rename click and any other index a
 * delete click to c_3, cast to OnPopupItemClickListener, then closes the PopupWindow cast from b.
 */
package app.helpers

import android.view.View
import android.widget.PopupWindow
import com.baidu.oauth.sdkbqt.auth.k_2
import com.cysania.android.ktslwnykq.util.CustomPopupMenu

class PopupMenuClickListener(private val holder: k_2, private val index: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                // The dismiss still runs when c_3 is null, because the safe call only skips the
                // callback.
                0 -> { // 重命名
                    (holder.c_3 as CustomPopupMenu.OnPopupItemClickListener?)?.onRenameClick()
                    (holder.b as PopupWindow).dismiss() // 关闭弹窗
                }
                else -> { // 删除
                    (holder.c_3 as CustomPopupMenu.OnPopupItemClickListener?)?.onDeleteClick()
                    (holder.b as PopupWindow).dismiss() // 关闭弹窗
                }
            }
        }
    }
