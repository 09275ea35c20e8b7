// Stand-in for Google Play services' analytics Tracker: it holds its property id and sends nothing.
package com.google.android.gms.analytics;

public class Tracker {

    final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }
}
