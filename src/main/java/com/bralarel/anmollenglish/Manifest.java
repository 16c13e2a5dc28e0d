/*
 * Holds the app's custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.bralarel.anmollenglish;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.bralarel.anmollenglish.permission.C2D_MESSAGE";
    }
}
