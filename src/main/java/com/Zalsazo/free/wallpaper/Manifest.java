/*
 * Holds one permission name string as a constant for code to reference.
 */
package com.Zalsazo.free.wallpaper;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.Zalsazo.free.wallpaper.permission.C2D_MESSAGE";
    }
}
