/*
 * Shows the start menu by inflating the menu layout.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MenuFragment extends Fragment {

    /**
     * attachToRoot is false because the fragment manager adds the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The buttons' android:onClick call startGame and launchMoreApps on AndroidLauncher.
        return inflater.inflate(R.layout.menu, container, false);
    }
}
