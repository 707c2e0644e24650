package com.ixrorel.tilemap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ixrorel.tileos.TbitMap;
import com.ixrorel.tileos.Tgraphics;

/**
 * Wrapper class for the Tmap class which implements a map drawing tile cacher as a library tool.
 * <p> 
 * All functions are handled in the Tmap class.
 * 
 */
public class TileMap extends Tmap {
	
	/**
	 * Loading class for Tilemap map display engine
	 * <p>
	 * The constructor takes the directory prefix of the tile file hierarchy and sets a cache size of 128.
	 * 
	 * @param prefix Path to the tile directory hierarchy.
	 */
	public TileMap(String prefix) {
		// The superclass must be built from the prefix before a cache size can be set on it.
		super(prefix);
		// 128 entries for the base map, against 64 in OvlyMap. Set after construction, so it
		// replaces any size chosen during it.
		setCache(128);
	}
	
	/**
	 * Get image to display.
	 * <p> 
	 * The function takes an ImgPar class which specifies the area to fill.
	 * @param ipar Draw area specifier.
	 * @return Android Bitmap image of the size given by ImgPar.
	 */
	public Bitmap getImage(ImgPar ipar) {return get_Image(ipar).getBitmap();};
	
	/**
	 * Draw image to Android Canvas.
	 * <p> 
	 * The function takes an ImgPar class which specifies the area to fill.
	 * @param gc Android Canvas to draw image to.
	 * @param ipar Draw area specifier.
	 */
	public void drawImage(Canvas gc,ImgPar ipar){super.drawImage(new Tgraphics(gc), ipar);}
	
	
	/**
	 * Get the color to cover the tile area to display.
	 *
	 * @param isNight NightView is different because of the dark background.
	 * @return Android color value of the area mask.
	 */
	public int getAreaMask(boolean isNight) { return super.get_AreaMask(isNight).getNativeColor();}
	

	/**
	 * Get one tile at zoom level and yx position.
	 * @param zoom Tilemap tile zoom level.
	 * @param xn Tilemap tile X position.
	 * @param yn Tilemap tile Y position.
	 * @return Android Bitmap of tile.
	 */
	public Bitmap getTileZ(int zoom,int xn,int yn) { return get_TileZ(zoom,xn,yn).getBitmap();};
	
	
	/**
	 * Get one tile file read at zoom level and yx position.
	 * 
	 * @param zoom Tilemap tile zoom level.
	 * @param xn Tilemap tile X position.
	 * @param yn Tilemap tile Y position.
	 * @return Android Bitmap of tile or null if not available.
	 */
	public Bitmap getFileTile(int zoom,int xn,int yn) { TbitMap img; if((img = get_FileTile(zoom,xn,yn)) == null) return null; else return img.getBitmap();}
	
}
