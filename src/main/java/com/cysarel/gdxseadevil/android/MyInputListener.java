/*
 * InputProcessor that records the BACK key and the last touch-down, touch-up and drag positions in
 * public fields for other code to poll. Touches are scaled to an 800x480 virtual screen and
 * multiplied by zoom. Every handler returns false except BACK, so touches are not consumed.
 */
package com.cysarel.gdxseadevil.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class MyInputListener implements InputProcessor {

    public boolean keybool = false;
    public int key = 0;
    public int xDown = 0;
    public int yDown = 0;
    public int xUp = 0;
    public int yUp = 0;
    public int xDragged = 0;
    public int yDragged = 0;
    /**
     * Screen size is read once when the listener is constructed, so Gdx.graphics must exist by
     * then, and a later resize is not picked up.
     */
    private int    SCREEN_HEIGHT  = Gdx.graphics.getHeight();
    private int    SCREEN_WIDTH   = Gdx.graphics.getWidth();
    public float zoom = 1f;

    public MyInputListener () {

    }

    public boolean keyDown(int keycode) {
        if(keycode==Input.Keys.BACK)
        {
            // Stays true until other code clears it.
            keybool = true;
            return true;
        }
		return false;
    }

    public boolean keyUp(int keycode) {
        return false;

    }

    public boolean keyTyped(char character) {
        return false;
    }

    // Touch coordinates are scaled to the 800x480 virtual screen
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Example: on a 1600-wide screen with zoom 1, a touch at x=400 gives 400/1600*800 = 200.
        xDown = (int)(x/(float)SCREEN_WIDTH*800*zoom);
        yDown = (int)(y/(float)SCREEN_HEIGHT*480*zoom);
		return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        xUp = (int)(x/(float)SCREEN_WIDTH*800*zoom);
        yUp = (int)(y/(float)SCREEN_HEIGHT*480*zoom);
		return false;
    }

    public boolean touchDragged(int x, int y, int pointer) {
        xDragged = (int)(x/(float)SCREEN_WIDTH*800*zoom);
        yDragged = (int)(y/(float)SCREEN_HEIGHT*480*zoom);
		return false;
    }

    public boolean mouseMoved(int x, int y) {
		return false;

    }

    public boolean scrolled(float amountX, float amountY) {
		return false;

    }
}
