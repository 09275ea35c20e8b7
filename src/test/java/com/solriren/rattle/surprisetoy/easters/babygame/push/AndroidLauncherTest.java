/*
 * Tests the launcher's menu flow. The activity opens on a menu with Play and More apps. Each
 * button shows the loaded interstitial and then replaces the menu with its own screen, and Back
 * brings the menu back. Each test gets a newly created and resumed launcher from the field
 * initialiser. The click and back helpers idle the main looper so fragment transactions finish
 * before anything is checked.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import renderer.ShadowGLSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private final AndroidLauncher launcher = Robolectric.setupActivity(AndroidLauncher.class);

    /**
     * A null Play button shows the menu was removed, not just covered.
     */
    private void click(int button) {
        launcher.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(launcher.findViewById(R.id.play));
    }

    private void back() {
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // isShown also needs every ancestor to be visible, so the menu must really be back on
        // screen.
        assertTrue(launcher.findViewById(R.id.play).isShown());
    }

    @Test
    public void startsOnTheMenu() {
        assertTrue(launcher.getApplication() instanceof AppController);
        assertEquals("Play", ((Button) launcher.findViewById(R.id.play)).getText());
        assertEquals("More apps", ((Button) launcher.findViewById(R.id.moreApps)).getText());
        // The interstitial is already loaded when the launcher starts, before any click.
        assertTrue(launcher.interstitial.isLoaded());
    }

    @Test
    public void playOpensTheGameWithItsBannerAfterTheInterstitialAndBackReturnsToTheMenu() {
        // Any MediaPlayer the game creates gets an empty media description instead of failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        click(R.id.play);
        View game = ((ViewGroup) launcher.findViewById(R.id.gameContainer)).getChildAt(0);
        assertTrue(game instanceof GLSurfaceView);
        // As on a device, the game's surface is up before Back reaches it.
        ((ShadowGLSurfaceView) Shadow.extract(game)).drawFrame();
        // adfrag1 holds a container, and the AdView is that container's first child.
        ViewGroup banner = (ViewGroup) ((ViewGroup) launcher.findViewById(R.id.adfrag1)).getChildAt(0);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The ad is no longer loaded, which shows the interstitial was displayed on the way to the
        // game.
        assertFalse(launcher.interstitial.isLoaded());
        back();
        assertNull(launcher.findViewById(R.id.gameContainer));
    }

    @Test
    public void moreAppsListsTheAppsAfterTheInterstitialOpensATappedLinkAndBackReturnsToTheMenu() {
        click(R.id.moreApps);
        ListView list = (ListView) launcher.findViewById(android.R.id.list);
        // The list has two rows, so row 1 is the second app and must open the second link.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Example App B", list.getAdapter().getItem(1));
        assertFalse(launcher.interstitial.isLoaded());
        // The item view may be null because onListItemClick reads only the position.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.solriren.example.piano", opened.getDataString());
        back();
        assertNull(launcher.findViewById(android.R.id.list));
    }
}
