package com.cysarel.gdxseadevil.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * Looping sprite-sheet animation drawn in an 800x480 space where y grows downward.
 */
public class AnimatedSprite {
    
    private int FRAME_COLS;
    private int FRAME_ROWS;
 
    Animation<TextureRegion> spriteAnimation; 
    Texture spriteSheet;
    TextureRegion[] spriteFrames;
    TextureRegion currentFrame;
 
    float stateTime;
 
    private static int height = 480;
    public Vector2 sprPosition;
    public int srcWidth, srcHeight;
    
    public float speed;
    
    /**
     * cols and rows must be nonzero, or the frame-size division throws. Frame width is (sheet
     * width - srcw) / cols, for example (520 - 20) / 5 = 100 px, truncated toward zero.
     */
    public void Load (String path, int cols, int rows, int srcw, int srch, float spd) {
    	speed = spd;
    	srcWidth = srcw;
    	srcHeight = srch;
    	FRAME_COLS = cols;
    	FRAME_ROWS = rows;
        // Load the sprite sheet as a Texture, in place of the one a reload replaces
        if (spriteSheet != null) { spriteSheet.dispose(); }
        spriteSheet = new Texture(Gdx.files.internal(path));
 
        // Use the split utility method to create a 2D array of TextureRegions. This is 
        // possible because this sprite sheet contains frames of equal size and they are 
        // all aligned.
        TextureRegion[][] tmp = TextureRegion.split(spriteSheet,
                (spriteSheet.getWidth()-srcWidth)/FRAME_COLS,
                (spriteSheet.getHeight()-srcHeight)/FRAME_ROWS);

        // Place the regions into a 1D array in the correct order, starting from the top 
        // left, going across first. The Animation constructor requires a 1D array.
        spriteFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

        int index = 0;
        // split can return more cells than cols x rows when srcw or srch is nonzero; only the
        // top-left cols x rows cells are kept.
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
            	spriteFrames[index++] = tmp[i][j];
            }
        }
        
        // Initialize the Animation with the frame interval and array of frames
        spriteAnimation = new Animation<TextureRegion>(speed, spriteFrames);

        // Reset the elapsed animation time to 0
        stateTime = 0f;   
    }
    
    /**
     * sprPosition must be assigned before the first draw.
     */
    public void DrawSprite (GDX_Sea_Devil game, SpriteBatch batch) {
    	stateTime += Gdx.graphics.getDeltaTime();         
        // Get current frame of animation for the current stateTime
        currentFrame = spriteAnimation.getKeyFrame(stateTime, true);
        // Converts the top-left, y-down position to libGDX's bottom-left origin. For example, y =
        // 0 with a 100 px frame draws at 380.
        game.batch.draw(currentFrame, sprPosition.x, height - sprPosition.y - currentFrame.getRegionHeight());
    }
    
    public int getWidth()
	{
		return (spriteSheet.getWidth()-srcWidth)/FRAME_COLS;
	}

	public int getHeight()
	{
		return (spriteSheet.getHeight()-srcHeight)/FRAME_ROWS;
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
