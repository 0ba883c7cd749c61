/*
 * Callback contract for rename and delete popup-menu actions, called by PopupMenuClickListener.
 */
package com.cysania.android.ktslwnykq.util

/**
 * 自定义弹出菜单
 * 支持重命名、删除操作，通过回调监听用户选择
 */
interface CustomPopupMenu {
    // 定义菜单项点击回调接口
    interface OnPopupItemClickListener {
        fun onRenameClick()
        fun onDeleteClick()
    }
}
