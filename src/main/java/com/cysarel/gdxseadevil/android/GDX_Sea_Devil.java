/*
 * libGDX root Game that owns the SpriteBatch, font and FileIO shared by its screens, and keeps the
 * activity's request handler for ad calls. create builds these and opens MainMenuScreen; dispose
 * frees the batch and font.
 */
package com.cysarel.gdxseadevil.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GDX_Sea_Devil extends Game {
    SpriteBatch batch;
    BitmapFont font;
    FileIO fileIO;
    
    private IActivityRequestHandler myRequestHandler;
     
    public GDX_Sea_Devil(IActivityRequestHandler handler) {
            myRequestHandler = handler;
    }
     
    public IActivityRequestHandler getHandler() {
            return myRequestHandler;
    }
    
    public void create() {
        batch = new SpriteBatch();
        //Use LibGDX's default font.
        font = new BitmapFont();
        // fileIO stays null until create runs, so getFileIO returns null before then.
        fileIO = new AndroidFileIO(getAssets());
        this.setScreen(new MainMenuScreen(this));
    }
    private AssetManager getAssets() {
		// The cast assumes the Android backend.
		return ((AndroidApplication) Gdx.app).getAssets();
	}
    public void render() {
        super.render();
    }
    
    public void dispose() {
        batch.dispose();
        font.dispose();
    }
    
    public FileIO getFileIO() {
            return fileIO;
    }
}
