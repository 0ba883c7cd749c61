/*
 * Selects one of six no-argument actions by an action code and casts target according to that
 * code.
 */
package com.cysania.android.barcode.startup;

import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

/**
 * No-argument callback whose behaviour is selected by action.
 */
public final class SplashSupplier implements Function0 {
    public final int action;
    public final Object target;

    public SplashSupplier(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 4 need target to be a SplashInitActivity and forward to its static factory or
        // click handlers. Any other code treats target as an AbstractLongTimeSource and returns
        // markNow(), a TimeMark for the current reading, so passing an activity with such a code
        // throws ClassCastException.
        switch (action) {
            case 0:
                return SplashInitActivity.createTimeManager((SplashInitActivity) target);
            case 1:
                return SplashInitActivity.handleAgreeClick((SplashInitActivity) target);
            case 2:
                return SplashInitActivity.handleExitClick((SplashInitActivity) target);
            case 3:
                return SplashInitActivity.handleUserAgreementClick((SplashInitActivity) target);
            case 4:
                return SplashInitActivity.handlePrivacyPolicyClick((SplashInitActivity) target);
            default:
                return ((AbstractLongTimeSource) target).markNow();
        }
    }
}
