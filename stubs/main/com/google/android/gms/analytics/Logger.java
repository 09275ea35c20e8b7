// Stand-in for Google Play services' analytics Logger: it keeps the level it is given.
package com.google.android.gms.analytics;

public class Logger {

    public static class LogLevel {
        public static final int VERBOSE = 0;
    }

    int logLevel;

    /**
     * Only stored; nothing is ever logged.
     */
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
