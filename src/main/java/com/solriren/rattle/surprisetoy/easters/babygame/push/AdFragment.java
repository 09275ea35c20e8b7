/*
 * Supplies a banner ad as this fragment's whole view; each view creation builds a new AdView and
 * starts loading it.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() supplies the context, so the fragment must already be attached, as it is
        // during onCreateView.
        AdView adView = new AdView(getActivity());
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
