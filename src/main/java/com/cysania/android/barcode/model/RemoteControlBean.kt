package com.cysania.android.barcode.model

/**
 * The name the remote screens write a saved remote under: the same JSON record (type, name,
 * liveType, id, isSelect) that the room lists read back as RemoteControlItem.DeviceItem.
 */
typealias RemoteControlBean = RemoteControlItem.DeviceItem
