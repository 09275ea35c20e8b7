// Stand-in for Google Play services' AdRequest: a plain request, as no ad server is reached here.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
