package com.solriren.rattle.surprisetoy.easters.babygame.push;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.car.rattle.toy.baby.tractorwash.coche.game.color.koste.BabyRattleGame;

public class GameFragment extends AndroidFragmentApplication {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.game_fragment, container, false);
        FrameLayout gameHolder = v.findViewById(R.id.gameContainer);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // initializeForView creates the libGDX view that runs BabyRattleGame inside this fragment.
        gameHolder.addView(initializeForView(new BabyRattleGame(), config));
        // The ad fragment is a child of this fragment in R.id.adfrag1, so it goes when the game does;
        // a recreated game gets it back from the saved state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.adfrag1, new AdFragment(), "adFrag").commit();
        }


        return v;
    }
}
