package com.king.camera.scan;

/**
 * Declares no fields or methods.
 */
public final class R$dimen {
}
