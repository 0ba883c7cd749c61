/*
 * Declares an empty final class with no fields or methods.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

public final class AllRemotesFragmentCompanion {
}
