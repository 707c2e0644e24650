package com.ixrorel.tilemap;

import com.ixrorel.tileos.TbitMap;

/**
 * Elevation tile manager.
 * <p> 
 * The tiles carry the elevation in Terrarium encoding: metres = R*256 + G + B/256 - 32768.
 * 
 */
public class TileElv extends Tmap {
	
	/**
	 * @param prefix Path to the elevation tile directory hierarchy.
	 */
	public TileElv(String prefix) { super(prefix);}
	
	/**
	 * Get the elevation at a world pixel.
	 * @param zoom Tile zoom level.
	 * @param axn X position in 2^(zoom+8) resolution.
	 * @param ayn Y position in 2^(zoom+8) resolution.
	 * @return Elevation in metres, 0 where there is no tile.
	 */
	public double getElv(int zoom,int axn,int ayn) {
		TbitMap tile = get_TileZ(zoom,axn >> 8,ayn >> 8);
		if(tile.isNull()) return 0;
		int c = tile.getBitmap().getPixel(axn & 0xff,ayn & 0xff);
		return ((c >> 16) & 0xff) * 256 + ((c >> 8) & 0xff) + (c & 0xff) / 256.0 - 32768;
	}
}
