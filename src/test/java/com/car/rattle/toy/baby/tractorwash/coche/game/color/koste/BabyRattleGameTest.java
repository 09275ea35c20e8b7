/*
 * Tests the rattle game through the real launcher. Each test starts on the menu and taps Play. It
 * then drives the libGDX game by drawing frames by hand, sending touches given in world
 * coordinates and sending accelerometer readings. The tests check that the animals wander, and
 * that a touch spins the animal it hits and plays that animal's sound. They also check that a
 * touch on an empty spot changes nothing, and that a shake enlarges the animals, vibrates and
 * plays a sound. Sound plays are counted by reading, through reflection, the list of stream ids in
 * libGDX's Android sound.
 */
package com.car.rattle.toy.baby.tractorwash.coche.game.color.koste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;
import com.solriren.rattle.surprisetoy.easters.babygame.push.AndroidLauncher;
import com.solriren.rattle.surprisetoy.easters.babygame.push.GameFragment;
import com.solriren.rattle.surprisetoy.easters.babygame.push.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;

import renderer.ShadowGLSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class BabyRattleGameTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An accelerometer registered before each test, so the game has one to listen to and the shake
     * test can send readings through it.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    /**
     * The running game, cast to its listener class so the tests can read its animals and its sound
     * fields directly.
     */
    private BabyRattleGame game;
    /**
     * The GL view the game renders into. Touches are sent to it, and frames are drawn through its
     * shadow.
     */
    private View view;

    @Before
    public void play() throws InterruptedException {
        // Gives every media source an empty description, so any MediaPlayer the game creates can
        // start without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The sensor is added before the activity starts, so it already exists when the game's
        // input looks for an accelerometer.
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        AndroidLauncher launcher = Robolectric.setupActivity(AndroidLauncher.class);
        // The click commits the game fragment, and idling the main looper runs that transaction so
        // the fragment and its view exist on the next line.
        launcher.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by its tag "Game", and its application listener is the game
        // itself.
        game = (BabyRattleGame) ((GameFragment) launcher.getSupportFragmentManager().findFragmentByTag("Game")).getApplicationListener();
        view = ((ViewGroup) launcher.findViewById(R.id.gameContainer)).getChildAt(0);
        // The first frame creates the surface at the view's size, and with that libGDX sets up the
        // game, so its animals exist before each test starts.
        frame(0);
    }

    /** Draws a frame after the given real time: libGDX's delta is the mean of the last five frames' times. */
    private void frame(long millis) throws InterruptedException {
        // Frame time is real wall-clock time, so this sleep is what moves the game forward. A call
        // with 0 only renders.
        Thread.sleep(millis);
        ((ShadowGLSurfaceView) Shadow.extract(view)).drawFrame();
    }

    /** Touches where the world point (x, y) is shown: the camera is centred on the origin. */
    private void touch(float x, float y) throws InterruptedException {
        // Screen y grows downward from the top, and the world origin is at the view's centre. For
        // example, world (10, 30) on a 480×800 view lands at pixel (250, 370). Only a DOWN event
        // is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + view.getWidth() / 2f, view.getHeight() / 2f - y, 0));
        // The touch is queued, and libGDX passes it to the game during the next frame.
        frame(0);
    }

    /**
     * Returns how many stream ids libGDX's Android sound in owner's private field soundField
     * holds. A sound gains one id each time it is played.
     */
    private static int plays(Object owner, String soundField) throws Exception {
        // getDeclaredField sees only fields declared on owner's own class. A wrong name throws
        // NoSuchFieldException, which fails the test.
        Field sound = owner.getClass().getDeclaredField(soundField);
        sound.setAccessible(true);
        Object androidSound = sound.get(owner);
        Field streamIds = androidSound.getClass().getDeclaredField("streamIds");
        streamIds.setAccessible(true);
        return ((IntArray) streamIds.get(androidSound)).size;
    }

    @Test
    public void everyAnimalWandersAlongItsSpline() throws InterruptedException {
        // The test expects eight animals. Positions are copied because out is changed in place.
        Vector2[] before = new Vector2[8];
        for (int i = 0; i < 8; i++) {
            before[i] = game.animals.get(i).out.cpy();
        }
        frame(200);
        for (int i = 0; i < 8; i++) {
            Animal animal = game.animals.get(i);
            assertNotEquals(before[i], animal.out);
            // Every animal must have moved, and its sprite must sit exactly at its new position.
            assertEquals(animal.out, new Vector2(animal.sprite.getX(), animal.sprite.getY()));
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void touchSpinsTheFirstAnimalUnderItRoundWhereItWasAndPlaysItsSoundThenItWandersOn() throws Exception {
        // The visible area in world units, centred on the origin like the camera.
        Rectangle screen = new Rectangle(-view.getWidth() / 2f, -view.getHeight() / 2f, view.getWidth(), view.getHeight());
        Rectangle shown = new Rectangle();
        // The loop body is empty. The condition stops at the first animal, by index, that shows at
        // least 20 by 20 on screen, and it leaves the visible part of that animal in shown.
        for (int i = 0; !Intersector.intersectRectangles(game.animals.get(i).sprite.getBoundingRectangle(), screen, shown)
                || shown.width < 20 || shown.height < 20; i++) {
        }
        Vector2 point = shown.getCenter(new Vector2());
        Animal first = null;
        // Scanning from 7 down to 0 and overwriting each time leaves first as the lowest-index
        // animal whose box contains the point.
        for (int i = 7; i >= 0; i--) {
            first = game.animals.get(i).sprite.getBoundingRectangle().contains(point) ? game.animals.get(i) : first;
        }
        touch(point.x, point.y);
        assertEquals(Animal.STATE_ROTATING, first.STATE);
        assertEquals(1, plays(first, "sound"));
        // Thirty frames of 50 ms make 1.5 s. While the animal still rotates, its sprite must stay
        // 2 × ROTATION_RADIUS from out, within 0.01. By the end it must be moving again.
        for (int i = 0; i < 30; i++) {
            frame(50);
            if (first.STATE == Animal.STATE_ROTATING) {
                assertEquals(2f * Animal.ROTATION_RADIUS, first.out.dst(first.sprite.getX(), first.sprite.getY()), 0.01f);
            }
        }
        assertEquals(Animal.STATE_MOVING, first.STATE);
    }

    @Test
    public void touchWhereNoAnimalIsDoesNothing() throws Exception {
        // A 40 by 40 spot moves over centres from (-140, -160) to (140, 160) in steps of 20, and
        // the first centre that no sprite box overlaps is touched.
        Rectangle spot = new Rectangle(0, 0, 40, 40);
        for (int x = -140; x <= 140; x += 20) {
            for (int y = -160; y <= 160; y += 20) {
                boolean free = true;
                for (Animal animal : game.animals) {
                    // setCenter moves spot in place and returns it, so each animal is tested
                    // against the current centre.
                    free &= !animal.sprite.getBoundingRectangle().overlaps(spot.setCenter(x, y));
                }
                if (free) {
                    touch(x, y);
                    for (Animal animal : game.animals) {
                        assertEquals(Animal.STATE_MOVING, animal.STATE);
                        assertEquals(0, plays(animal, "sound"));
                    }
                    // One empty spot is enough; returning here skips the fail below.
                    return;
                }
            }
        }
        fail("no spot without an animal");
    }

    /**
     * Sends one accelerometer reading in m/s² with y as the only non-zero axis. A value of 9.81
     * means the device is at rest.
     */
    private void accelerate(float y) {
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, y, 0}).build());
    }

    @Test
    public void shakeGrowsTheAnimalsVibratesAndPlaysTheShakeSoundAndCalmShrinksThem() throws Exception {
        // Twice gravity counts as a shake, and two frames of 250 ms give the animals time to grow.
        accelerate(2 * 9.81f);
        frame(250);
        frame(250);
        float grown = game.animals.get(7).sprite.getScaleX();
        assertTrue(grown > 1.2f);
        // The first and last animals must have the same scale.
        assertEquals(grown, game.animals.get(0).sprite.getScaleX(), 0);
        // The game vibrates for 600 ms.
        assertEquals(600, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(2, plays(game, "shakeSound"));

        // Back at resting gravity, one frame shrinks the animals and the shake sound count stays
        // at 2.
        accelerate(9.81f);
        frame(250);
        assertTrue(game.animals.get(7).sprite.getScaleX() < grown);
        assertEquals(2, plays(game, "shakeSound"));
    }
}
