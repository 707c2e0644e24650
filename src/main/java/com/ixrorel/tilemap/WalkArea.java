package com.ixrorel.tilemap;

import android.graphics.Canvas;

import com.ixrorel.tileos.Tcolor;
import com.ixrorel.tileos.Tgraphics;

/**
 * Loading class for walking distance calculator.
 * <p> 
 * All calculator methods are handled in the TwalkArea class.
 * @see TwalkArea
 */
public class WalkArea extends TwalkArea {
	
	// interface class
	private Tgraphics tgraphics = new Tgraphics(null);
	
	/**
	 * Instantiate a walking distance calculator object from an initialized elevation engine instance.
	 * 
	 * @param telev Elevation engine instance.
	 * @param zoom Zoom level.
	 */
	public WalkArea(TileElv telev,int zoom) {
		// All setup happens in the superclass.
		super(telev,zoom);
	}
	
	/**
	 * Draw the walking areas after calculation is done.
	 * @param ipar Define what part of the image to fill.
	 * @param gc Android Canvas to draw to.
	 * @param fillcolor Color of the walk areas.
	 */
	public void drawArea(ImgPar ipar,Canvas gc,int fillcolor) {
		// The context is reused across calls, so it must be pointed at the current canvas first.
		tgraphics.setCanvas(gc);
		
		// Unlike LoSight, a new color object is built on every call.
		super.drawArea(ipar, tgraphics, new Tcolor(fillcolor));
	}

}
