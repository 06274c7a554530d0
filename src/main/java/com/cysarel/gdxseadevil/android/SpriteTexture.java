/*
 * Draws a sub-region of a texture, taking its position as the top-left corner in a y-down space of
 * height 480 and converting to libGDX's bottom-left y-up drawing.
 */
package com.cysarel.gdxseadevil.android;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class SpriteTexture {
	
	public Texture texture;
	/**
	 * Never created here, so it must be assigned before setPosition or DrawSprite is called.
	 */
	public Vector2 sprPosition;
	public Rectangle sprRec;
	public TextureRegion region;
	private static int height = 480;
	
	public void Load (Texture texture, int x, int y, int w, int h) {
		// Only a reference is kept; the texture is not disposed here.
		this.texture = texture;
		region = new TextureRegion(texture, x, y, w, h);
	}
	
	public void DrawSprite (GDX_Sea_Devil game, SpriteBatch batch) {
		// Example: y=100 and region height 50 draw at 480-100-50 = 330, putting the top edge at
		// 380.
		game.batch.draw(region, sprPosition.x, height - sprPosition.y - region.getRegionHeight());
	}
	
	public void setPosition (int x, int y) {
		sprPosition.x = x;
		sprPosition.y = y;
	}

	public int getWidth()
	{
		return region.getRegionWidth();
	}

	public int getHeight()
	{
		return region.getRegionHeight();
	}

	public int getX()
	{
		return (int)sprPosition.x;
	}

	public int getY()
	{
		return (int)sprPosition.y;
	}
}
