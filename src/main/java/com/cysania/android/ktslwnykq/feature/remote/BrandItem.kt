package com.cysania.android.ktslwnykq.feature.remote

/**
 * One row of the brand picker's A–Z list: a brand, or (isHeader) the header of its letter's section.
 */
class BrandItem(val name: String, val sortLetter: String, val isHeader: Boolean = false)
