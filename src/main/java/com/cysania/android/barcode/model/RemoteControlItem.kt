package com.cysania.android.barcode.model

/**
 * A saved remote as the room lists read it: the same JSON record that the remote screens store
 * under the room keys (masterBrands, kitchenBrands, livingBrands, officeBrands, classroomBrands).
 */
open class RemoteControlItem {
    class DeviceItem(
        var type: Int = 0,
        var name: String = "",
        var liveType: Int = 0,
        var id: Int = 0,
        var isSelect: Boolean = false
    ) : RemoteControlItem()
}
