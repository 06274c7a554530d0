package com.cysarel.gdxseadevil.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Gdx;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets come from the android AssetManager; saved files live in the app's own files folder, so a
 * file not written yet is an IOException (FileNotFoundException).
 */
public class AndroidFileIO implements FileIO {
    AssetManager assets;
    String localStoragePath;

    public AndroidFileIO(AssetManager assets) {
        this.assets = assets;
        this.localStoragePath = Gdx.files.getLocalStoragePath();
    }

    public InputStream readAsset(String file) throws IOException {
        return assets.open(file);
    }

    public InputStream readFile(String file) throws IOException {
        return new FileInputStream(localStoragePath + file);
    }

    public OutputStream writeFile(String file) throws IOException {
        return new FileOutputStream(localStoragePath + file);
    }
}
