/*
 * Part of the device stand-in: a Robolectric shadow of libGDX's AndroidGraphics. Robolectric has no
 * EGL, so the GLES 2 check answers yes; the renderer itself is StandInGL.
 */
package com.cysarel.gdxseadevil.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
