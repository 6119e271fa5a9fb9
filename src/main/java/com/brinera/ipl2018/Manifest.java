/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.brinera.ipl2018;

public final class Manifest {
    public final static class permission {
        public final static java.lang.String C2D_MESSAGE = "com.brinera.ipl2018.permission.C2D_MESSAGE";
    }
}
