package com.cysania.android.barcode.model

/**
 * EventBus event asking the screens to refresh; subscribers compare type with a screen's name or
 * a number given as text.
 */
class RemoteRefreshEvent(@JvmField val type: String) {
    constructor(type: Int) : this(type.toString())
}
