/*
 * An activity base that loads one interstitial ad when it is created and shows it on request. It
 * ends the activity when a hosted libGDX fragment asks to exit.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class BaseLauncher extends FragmentActivity implements AndroidFragmentApplication.Callbacks {

    /**
     * This field is set in onCreate, so displayInterstitial must not run before that. Nothing here
     * reloads the ad after it is shown.
     */
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitial = new InterstitialAd(this);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public void displayInterstitial() {
        // If the ad has not finished loading, the call returns at once and shows nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void exit() {
        finish();
    }
}
