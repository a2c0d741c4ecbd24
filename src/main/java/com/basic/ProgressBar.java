/*
 * Draws a horizontal fill bar whose filled width follows how far setxy has moved it from its
 * starting x. Each act recomputes that fraction and crops the texture to match, drawing from the
 * fixed start corner.
 */
package com.basic;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ProgressBar extends Actor {

	public float x,y;
	public float sizex,sizey;
	public float startx,starty;
	Texture texture;
	float fraction;
	int srcx,srcy,srcw,srch;
	public float scalex,scaley,rotation,drawx,drawy;
	
	public ProgressBar(Group group,Texture texture, float x, float y, float sizex, float sizey){
		this.texture=texture;
		this.x=x;
		this.y=y;
		this.sizex=sizex;
		this.sizey=sizey;
		startx=x;
		starty=y;
		texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		group.addActor(this);
		setScale(1);
		setRotation(0);
		setSize(sizex, sizey);
		setOrigin(getWidth()/2,getHeight()/2);

		// A zero source width means the bar starts empty until act recomputes it.
		srcw = 0;
		srch = texture.getHeight();

		drawx=0;
		drawy=sizey;
		setTextureSrc();
		setPosition(x, y);
		setSize(sizex, sizey);
	}
	public void changeSize(float sx,float sy){
		sizex=sx;
		sizey=sy;
		drawy=sizey;
		setSize(sizex,sizey);
	}
	public void setxy(float offsetX,float posY){
		x=startx+offsetX;
		setPosition(x,posY);
	}

	private void setTextureSrc() {
		// E.g. with startx 100, sizex 200 and x 150, fraction is 0.25, srcw is a quarter of the
		// texture width, and the bar is drawn 50 wide. At or past the full width, fraction is
		// capped at 1.
		fraction  = (x - startx)/sizex;
		if(fraction >= 1){
			srcw = texture.getWidth();
			fraction =1;
		}
		else{
			srcw = (int) (texture.getWidth()*fraction );
		}
		drawx=fraction*sizex;
		texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		rotation = getRotation();
		scalex = getScaleX();
		scaley = getScaleY();
		setTextureSrc();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// It is drawn at startx and starty, not at the actor position, so only the width changes
		// as x moves.
		batch.draw(texture,startx,starty,sizex/2,sizey/2,drawx,drawy,scalex,scaley,rotation,srcx,srcy,srcw,srch,false,false);
	}

}
