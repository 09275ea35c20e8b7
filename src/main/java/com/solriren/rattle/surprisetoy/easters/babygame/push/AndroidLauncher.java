package com.solriren.rattle.surprisetoy.easters.babygame.push;

import android.os.Bundle;
import android.view.View;

import com.solriren.rattle.surprisetoy.easters.babygame.push.GetMoreApps.GetMoreAppsFragment;

public class AndroidLauncher extends BaseLauncher

{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before the fragment is added, because the fragment goes into
        // R.id.mainGame.
        setContentView(R.layout.main);
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mainGame, new MenuFragment(), "Menu").commit();
        }
    }

    public void launchMoreApps(View v) {
        // Adding to the back stack lets Back return to the menu.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.mainGame, new GetMoreAppsFragment(), "Game").commit();
        displayInterstitial();

    }

    public void startGame(View v) {
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.mainGame, new GameFragment(), "Game").commit();
        displayInterstitial();


    }


}
