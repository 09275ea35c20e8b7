/*
 * Exposes one string constant, the app's C2D_MESSAGE permission name.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.solriren.rattle.surprisetoy.easters.C2D_MESSAGE";
    }
}
