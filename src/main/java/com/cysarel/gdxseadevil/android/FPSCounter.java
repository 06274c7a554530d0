package com.cysarel.gdxseadevil.android;

/**
 * Frame counter held by MainMenuScreen; the screen only creates it.
 */
public class FPSCounter {
}
