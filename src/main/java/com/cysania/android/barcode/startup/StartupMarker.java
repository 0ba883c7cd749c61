/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.cysania.android.barcode.startup;

public final class StartupMarker {}
