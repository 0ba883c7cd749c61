// Stand-in for XXPermissions (not served here): the fragment that asks for one permission at a time;
// it asks the same way as w_2.
package com.hjq.permissions;

public final class x_2 extends w_2 {
    public x_2(int kind) {
        super(kind);
    }
}
