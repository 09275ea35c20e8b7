/*
 * Runs the rattle scene: eight animals wander over a background, spin and make their sound when
 * touched, and grow while the device is shaken. create sets up music, camera, sprites and input.
 * render draws the background, then each Animal, and at most every 200 ms polls the accelerometer
 * through makeVibration. That method changes one shared scaleFactor that it applies to every
 * animal's sprite. World units are screen pixels with the origin at screen centre, which the
 * background position and Animal's curve points both rely on.
 */
package com.car.rattle.toy.baby.tractorwash.coche.game.color.koste;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class BabyRattleGame extends ApplicationAdapter implements InputProcessor {


    private static final float SCENE_WIDTH = 640f;
    private static final float SCENE_HEIGHT = 960f;
    SpriteBatch batch;
    Texture img;
    Sound shakeSound;
    Music mp3Music;
    private static final int SHAKE_THRESHOLD = 800;
    long lastUpdate;
    private float scaleFactor;
    private OrthographicCamera camera;
    private Viewport viewport;
    Vector3 mouseDown = new Vector3();
    Array<Animal> animals;
    Sprite backgroundSprite;
    boolean accel;
    private static final float SCALE_SPEED = 3f;
    private static final float GRAVITY_EARTH = 9.80665f;

    @Override
    public void create() {
        mp3Music = Gdx.audio.newMusic(Gdx.files.internal("bg_sound.mp3"));
        mp3Music.setLooping(true);
        mp3Music.play();

        camera = new OrthographicCamera();
        // The camera keeps its default position at the origin and this update does not centre it,
        // so world (0,0) shows at the middle of the screen.
        viewport = new ExtendViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), camera);
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch = new SpriteBatch();
        img = new Texture("background.png");
        backgroundSprite = new Sprite(img);
        // Shifting by half the screen makes the background fill the view around the uncentred
        // camera.
        backgroundSprite.setPosition(-Gdx.graphics.getWidth() * 0.5f, -Gdx.graphics.getHeight() * .5f);
        backgroundSprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        animals = new Array<Animal>();
        Animal cat = new Animal(new Sprite(new Texture("A1.png")), "A1.mp3");
        Animal cow = new Animal(new Sprite(new Texture("A2.png")), "A2.mp3");
        Animal crow = new Animal(new Sprite(new Texture("A3.png")), "A3.mp3");
        Animal dog = new Animal(new Sprite(new Texture("A4.png")), "A4.mp3");
        Animal elephant = new Animal(new Sprite(new Texture("A5.png")), "A5.mp3");
        Animal Lion = new Animal(new Sprite(new Texture("A6.png")), "A6.mp3");
        Animal Pig = new Animal(new Sprite(new Texture("A7.png")), "A7.mp3");
        Animal Useless = new Animal(new Sprite(new Texture("A8.png")), "A8.mp3");

        animals.add(cat);
        animals.add(cow);
        animals.add(crow);
        animals.add(dog);
        animals.add(elephant);
        animals.add(Lion);
        animals.add(Pig);
        // Array order sets both the drawing order and which animal a touch tries first.
        animals.add(Useless);

        Gdx.input.setInputProcessor(this);
        shakeSound = Gdx.audio.newSound(Gdx.files.internal("shake.wav"));
        // Checked only once; without an accelerometer render never calls makeVibration.
        accel = Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer);
        // Starts at 1 while each Animal begins at scale 1.2, so the first shaking check sets every
        // sprite to about 1 + 3·delta.
        scaleFactor = 1f;


    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Refits the viewport to the new size; the camera stays at the origin.
        viewport.update(width, height);
    }

    @Override
    public void render() {

        Gdx.gl.glClearColor(1, 1, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        backgroundSprite.draw(batch);

        // Animals drawn later appear on top of earlier ones.
        for (Animal animal : animals) {
            animal.draw(batch);
        }
        batch.end();
        if (accel) {

            long curTime = System.currentTimeMillis();
            // only allow one update every 200ms.
            if ((curTime - lastUpdate) > 200) {
                lastUpdate = curTime;
                makeVibration();


            }
        }

    }

    @Override
    public void dispose() {
        mp3Music.dispose();
        shakeSound.dispose();
        batch.dispose();
        img.dispose();
        // Each Animal disposes its own sound and its sprite's texture, and create made one texture
        // per animal.
        for (Animal animal : animals) {
            animal.dispose();
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    /**
     * Dividing each axis by standard gravity gives g units, so a device at rest reads about 1 and
     * the 1.5 threshold needs a real shake. Above it, scaleFactor grows by 3·delta per check while
     * below 2.1, and every such check vibrates for 600 ms and plays the shake sound. Below it,
     * scaleFactor shrinks by 1.2·delta per check while above 1.2. With a 0.016 s frame, a shaking
     * check adds 0.048 and a calm one subtracts about 0.019. delta is the last frame's time, not
     * the 200 ms between checks.
     */
    public void makeVibration() {

        float xGrav = (Gdx.input.getAccelerometerX()) / GRAVITY_EARTH;
        float yGrav = (Gdx.input.getAccelerometerY()) / GRAVITY_EARTH;
        float zGrav = (Gdx.input.getAccelerometerZ()) / GRAVITY_EARTH;
        float gForce = (float) Math.sqrt(xGrav * xGrav + yGrav * yGrav + zGrav * zGrav);
        if (gForce > 1.5f) {
            if (Math.abs(scaleFactor) < 2.1f) {
                System.out.println("upscale" + scaleFactor);
                scaleFactor = Math.abs(scaleFactor);
                scaleFactor += SCALE_SPEED * Gdx.graphics.getDeltaTime();
                for (Animal a : animals) {
                    a.sprite.setScale(Math.abs(scaleFactor));
                }

            }
            Gdx.input.vibrate(600);
            shakeSound.play(1f);
        } else {
            if (Math.abs(scaleFactor) > 1.2f) {
                scaleFactor -= Gdx.graphics.getDeltaTime() * 1.2f;
                System.out.println("descale" + scaleFactor);
                for (Animal a : animals) {
                    a.sprite.setScale(Math.abs(scaleFactor));
                }
            }
        }
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        mouseDown.x = screenX;
        mouseDown.y = screenY;


        // Translate screen coordinates to world coordinates.

        camera.unproject(mouseDown.set(screenX, screenY, 0));

        for (Animal a : animals) {
            System.out.println(screenX);
            // The hit test uses the wrapped sprite's bounding box, which follows its scale and
            // rotation; break means one touch affects only the first match in array order.
            if (a.sprite.getBoundingRectangle().contains(mouseDown.x, mouseDown.y)) {
                System.out.println("toushed");
                a.STATE = Animal.STATE_ROTATING;
                a.playSound();
                break;
            }
        }

        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

}
