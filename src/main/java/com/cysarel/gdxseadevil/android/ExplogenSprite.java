package com.cysarel.gdxseadevil.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * One-shot explosion animation that plays for about one second and then hides itself.
 */
public class ExplogenSprite {
    
    private int FRAME_COLS;
    private int FRAME_ROWS;
 
    Animation<TextureRegion> spriteAnimation; 
    Texture spriteSheet;
    TextureRegion[] spriteFrames;
    TextureRegion currentFrame;
 
    private float stateTime;
 
    private static int height = 480;
    public Vector2 sprPosition;
    public int srcWidth, srcHeight;
    
    /**
     * Starts as true. When it is false, DrawSprite draws nothing and does not advance time;
     * callers restart the effect by setting it true and giving a new sprPosition.
     */
    public boolean explobool = true;
    
    public float speed;
    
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
        for (int i = 0; i < FRAME_ROWS; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
            	spriteFrames[index++] = tmp[i][j];
            }
        }
        
        // Initialize the Animation with the frame interval and array of frames
        spriteAnimation = new Animation<TextureRegion>(speed, spriteFrames);
        // Frames play from last to first. Because getKeyFrame is called with looping true, libGDX
        // plays this as LOOP_REVERSED.
        spriteAnimation.setPlayMode(Animation.PlayMode.REVERSED);

        // Reset the elapsed animation time to 0
        stateTime = 0f;   
    }
    
    public void DrawSprite (GDX_Sea_Devil game, SpriteBatch batch) {
    	if(explobool)
    	{
    		stateTime += Gdx.graphics.getDeltaTime();         
            // Get current frame of animation for the current stateTime
            currentFrame = spriteAnimation.getKeyFrame(stateTime, true);
            // Same conversion from y-down to libGDX's y-up as in AnimatedSprite: 480 - y - frame
            // height.
            game.batch.draw(currentFrame, sprPosition.x, height - sprPosition.y - currentFrame.getRegionHeight());
            
            // After one second the explosion is moved off screen and stops drawing
            if(stateTime > 1)
            {
            	// (1100, 1100) lies outside the 800x480 space. stateTime is reset so the next run
            	// starts from its first frame.
            	sprPosition = new Vector2(1100, 1100);
            	explobool = false;
            	stateTime = 0;
            }
    	}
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
