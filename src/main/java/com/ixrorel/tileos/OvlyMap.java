package com.ixrorel.tileos;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ixrorel.tilemap.ImgPar;
import com.ixrorel.tilemap.Tmap;

/**
 * Map display class.
 * <p> 
 * Wrapper class for the Tmap class which implements a map drawing tile cacher as a library tool.
 * <p> 
 * All functions are handled in the Tmap class.
 * 
 */
public class OvlyMap extends Tmap {
	
	/**
	 * Loading class for Tilemap overlay map display engine
	 * <p>
	 * The constructor takes the directory prefix of the tile file hierarchy,
	 * marks the map as overlay and sets a cache size of 64.
	 * 
	 * @param prefix Path to the tile directory hierarchy.
	 */
	public OvlyMap(String prefix) {
		super(prefix);
		// Set after the superclass is built, because it is a Tmap field.
		super.isOverlay = true;
		// Smaller cache than the base map's 128.
		setCache(64);
	}
	
	/**
	 * Get image to display.
	 * <p> 
	 * The function takes an ImgPar class which specifies the area to fill.
	 * 
	 * @param ipar Draw area specifier.
	 * @return Android Bitmap image of the size given by ImgPar.
	 */
	public Bitmap getImage(ImgPar ipar) {return super.get_Image(ipar).getBitmap();};
	
	/**
	 * Draw image to Android Canvas.
	 * <p> 
	 * The function takes an ImgPar class which specifies the area to fill.
	 * @param gc Android Canvas to draw image to.
	 * @param ipar Draw area specifier.
	 */
	public void drawImage(Canvas gc,ImgPar ipar){super.drawImage(new Tgraphics(gc), ipar);}
	
	
	/**
	 * Check for finding black in an overlay map.
	 * 
	 * The function takes a zoom level and x,y positions with 8bit subtile accuracy 2^z +8bit
	 * The x,y pair has to be in the range of 2^(zoom+8) 
	 * @param zoom Tilemap tile zoom level.
	 * @param axn Tilemap tile X position in 2^z+8 resolution.
	 * @param ayn Tilemap tile Y position in 2^z+8 resolution.
	 * @return true if black is found or no tile bitmap is available.
	 */
	public boolean isBlack(int zoom,int axn,int ayn) { 
		// The low 8 bits are the pixel within a 256-pixel tile; the rest is the tile index. For
		// example, axn 0x1234 gives tile 0x12 (18) and pixel 0x34 (52).
		int dx = axn & 0xff,dy = ayn & 0xff;
		Bitmap bitmap;
		// A tile without a bitmap counts as black.
		if((bitmap = super.get_TileZ(zoom,axn >> 8,ayn >> 8).getBitmap()) == null) return true;
		else if((bitmap.getPixel(dx, dy) & 0x00ffffff) == 0) {
			// Alpha is masked out, so transparent black also matches.
			return true;
		}
		return false;
	}
	
}
