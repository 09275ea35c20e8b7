/*
 * Moves an animal sprite along a closed random curve and, once touched, circles and spins it
 * around its last curve point before it resumes. The constructor loads the sound and builds the
 * curve; draw, called each frame, advances whichever state STATE holds, then draws the wrapped
 * sprite.
 */
package com.car.rattle.toy.baby.tractorwash.coche.game.color.koste;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Vector2;

public class Animal extends Sprite {
    /**
     * Spinning ends once theta reaches this, just under 2π; at step 5 per second that takes 6.2 /
     * 5 = 1.24 s.
     */
    public static final float FULL_RADIAN = 6.2f;

    public static final float THETA_MULTIPLIER = 1.519f;

    /**
     * Read once when the class loads, so the curve's range follows the screen size at that moment,
     * not later resizes.
     */
    private static final float screenHeight = Gdx.graphics.getHeight();
    private static final float screenWidth = Gdx.graphics.getWidth();

    public Sprite sprite;

    public static final int STATE_MOVING = 1;
    public static final int STATE_ROTATING = 2;
    // Closed spline through random points, the path the sprite wanders along
    CatmullRomSpline<Vector2> myCatmull;

    public static final int ROTATION_RADIUS = 10;
    // Determine where we are on the spline
    float speed = 0.01f;
    /**
     * Curve parameter kept in [0, 1); at 0.01 per second one full lap takes 100 s.
     */
    float current = 0;

    // Sample point on the spline
    Vector2 out = new Vector2();
    float theta = 0;
    public int STATE;
    float step = 5f;

    private Sound sound;

    private String soundPath;

    public Animal(Sprite sprite, String audio) {
        super(sprite);
        this.sprite = sprite;
        soundPath = audio;
        sound = Gdx.audio.newSound(Gdx.files.internal(soundPath));
        sprite.setScale(1.2f);


        STATE = STATE_MOVING;
        Vector2[] cp = new Vector2[40];
        for (int i = 0; i < cp.length; i++) {
            // Points span half a screen either side of the origin, which the game's camera shows
            // at screen centre.
            cp[i] = new Vector2((float) Math.random() * screenWidth - screenWidth * .5f,
                    (float) Math.random() * screenHeight - screenHeight * .5f);
        }

        myCatmull = new CatmullRomSpline<Vector2>(cp, true);

    }

    public void playSound() {
        sound.play(1);
    }

    public void dispose() {
        sound.dispose();
        sprite.getTexture().dispose();
    }

    public void draw(SpriteBatch batch) {
        if (STATE == STATE_MOVING) {
            current += Gdx.graphics.getDeltaTime() * speed;

            if (current >= 1) {
                current -= 1.0f;
            }

            myCatmull.valueAt(out, current);
            sprite.setPosition(out.x, out.y);


        }
        if (STATE == STATE_ROTATING) {

            // The sprite circles the last spline sample, where it was touched.
            float x = out.x + (float) Math.cos(theta) * (2f*ROTATION_RADIUS);
            float y = out.y + (float) Math.sin(theta) * (2f*ROTATION_RADIUS);
            sprite.setPosition(x, y);
            theta += step*Gdx.graphics.getDeltaTime();
            // rotate adds 1.519·theta degrees on every frame, so the spin speeds up as theta
            // grows.
            sprite.rotate(THETA_MULTIPLIER * theta);
            if (theta >= FULL_RADIAN) {
                STATE = STATE_MOVING;
                theta = 0;
            }
        }
        sprite.draw(batch);

    }
}
