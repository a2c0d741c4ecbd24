package com.welvitix;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Image that carries three integers i, j and value, places itself and adds itself to the given
 * group on construction.
 */
public class MyTicImg extends Image{
	public int i,j,value;
	
	public MyTicImg(Texture tex, Group grp, int i, int j, int value, float x, float y, float sx, float sy, float sc, boolean vis, Touchable touch){
		super(tex);
		this.i=i;
		this.j=j;
		this.value=value;
		setPosition(x,y);
		setSize(sx,sy);
		setOrigin(getWidth()/2,getHeight()/2);
		setScale(sc);
		setVisible(vis);
		setTouchable(touch);
		grp.addActor(this);							
	}	
	
	@Override
	public String toString() {
		// The leading "" makes this string concatenation instead of integer addition; for example,
		// i=1, j=2, value=0 gives "120".
		return ""+i+j+value;
	}
	
}
