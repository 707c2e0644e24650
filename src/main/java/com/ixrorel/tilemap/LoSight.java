package com.ixrorel.tilemap;

import android.graphics.Canvas;

import com.ixrorel.tileos.Tcolor;
import com.ixrorel.tileos.Tgraphics;

/**
 * Loading class for visibility calculator
 * <p> 
 * All calculator methods are handled in the TLoSight class.
 * 
 */
public class LoSight extends TLoSight {
	
	// temporaries for interface
	private Tgraphics tgraphics = new Tgraphics(null);
	/**
	 * Shared by every draw method and overwritten on each call, so the canvas and color always
	 * come from the current call.
	 */
	private Tcolor tcolor = new Tcolor(0);

	/**
	 * Loading class for visibility calculator
	 * <p> 
	 * An instance of TileElv which manages the elevation tiles has to be the input parameter.
	 * Contour drawing is switched off.
	 * 
	 * @param telev The elevation tile manager.
	 * @param z Zoom level.
	 */
	public LoSight(TileElv telev,int z) { super(telev,z); setContours(false);}
	
	/**
	* Draw visibility shading for a given observer.
	* <p> 
	* The function takes an ImgPar class which specifies the X,Y position and width and height to fill.
	* @param ipar Parameters of the area to display.
	* @param gc Android Canvas to draw the data into.
	* @param fillColor Color to use for the shading.
	* @return true if calculation was successful.*/
	public boolean coverage(ImgPar ipar,Canvas gc,int fillColor) {
		// The shared context starts with no canvas and otherwise keeps the previous call's canvas,
		// so set it before delegating.
		tgraphics.setCanvas(gc);
		// Sets the color on the same Tcolor object each time instead of allocating a new one per
		// draw.
		tcolor.setColor(fillColor);
		return super.coverage(ipar,tgraphics,tcolor);
	}

	/**
	* Draw observation post visibility shading for a given observer.
	* <p> 
	* The function takes an ImgPar class which specifies the X,Y position and width and height to fill.
	* @param ipar Parameters of the area to display.
	* @param gc Android Canvas to draw the data into.
	* @param fillColor Color to use for the shading.
	* @return true if calculation successful.*/
	public boolean obPost(ImgPar ipar,Canvas gc,int fillColor) {
		// Same order as coverage: canvas first, then color, then the calculator.
		tgraphics.setCanvas(gc);
		tcolor.setColor(fillColor);
		return super.obPost(ipar,tgraphics,tcolor);
	}
	
	/**
	* Draw dead ground visibility shading for a given observer.
	* <p> 
	* The function takes an ImgPar class which specifies the X,Y position and width and height to fill.
	* @param ipar Parameters of the area to display.
	* @param gc Android Canvas to draw the data into.
	* @param fillColor Color to use for the shading.
	* @return true if calculation successful.
	*/
	public boolean deadGround(ImgPar ipar,Canvas gc,int fillColor) {
		// Same order as coverage: canvas first, then color, then the calculator.
		tgraphics.setCanvas(gc);
		tcolor.setColor(fillColor);
		return super.deadGround(ipar,tgraphics,tcolor);
	}
	
	/**
	* Draw a visibility line for a given observer.
	* <p> 
	* The function takes an ImgPar class which specifies the X,Y position and width and height to fill.
	* @param ipar Parameters of the area to display.
	* @param gc Android Canvas to draw the data into.
	* @param fillColor Color to use for the shading.
	* @param vRad Location passed on to the calculator.
	* @return true if calculation was successful.*/
	public boolean visibLine(ImgPar ipar,Canvas gc,int fillColor,LatLon vRad) {
		// Same order as coverage; vRad is passed through unchanged.
		tgraphics.setCanvas(gc);
		tcolor.setColor(fillColor);
		return super.visibLine(ipar,tgraphics,tcolor,vRad);
	}
	
	/**
	* Draw combined visibility shading for a given observer.
	* <p> 
	* The function takes an ImgPar class which specifies the X,Y position and width and height to fill.
	* @param ipar Parameters of the area to display.
	* @param gc Android Canvas to draw the data into.
	* @param fillColor Color to use for the shading.
	* @return true if calculation successful.*/
	public boolean multiCoverage(ImgPar ipar,Canvas gc,int fillColor) {
		// Same order as coverage: canvas first, then color, then the calculator.
		tgraphics.setCanvas(gc);
		tcolor.setColor(fillColor);
		return super.multiCoverage(ipar,tgraphics,tcolor);
	}
	
}
