package com.ixrorel.tilemap;

import android.graphics.Canvas;

import com.ixrorel.tileos.Tgraphics;

/**
 * Loading class for walking distance calculation.
 * <p> 
 * All calculator methods are handled in the TwalkCalc class.
 * @see TwalkCalc
 */
public class WalkCalc extends TwalkCalc {
	
	/**
	 * Instantiate a walking distance calculator object from an initialized elevation engine instance.
	 * @param elev Elevation engine instance.
	 */
	public WalkCalc(TileElv elev) {
		// All setup happens in the superclass.
		super(elev);
	}


/**
 * Draw the walking profile at the given position in pixels.
 * @param gc Android Canvas to draw the profile to.
 * @param xp X position in pixels.
 * @param yp Y position in pixels.
 * @param xSpace X pixel width.
 * @param ySpace Y pixel height.*/
	public void drawProfile(Canvas gc,int xp,int yp,int xSpace,int ySpace) {
		// A fresh context, with its own Paint, is built per call, so no drawing state carries over
		// between calls.
		super.drawProfile(new Tgraphics(gc), xp, yp, xSpace, ySpace);
	}

}
