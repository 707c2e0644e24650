package com.ixrorel.tilemap;

/**
 * Geographic position in degrees, placed on the Web Mercator tile grid.
 */
public class LatLon {
	public double lat, lon;
	
	public LatLon(double lat,double lon) { this.lat = lat; this.lon = lon;}
	
	/**
	 * World pixel X at a zoom level, in 2^(zoom+8) resolution.
	 * @param zoom Zoom level.
	 * @return X position.
	 */
	public int getAxn(int zoom) { return (int)Math.floor((lon + 180) / 360 * Math.scalb(1.0,zoom + 8));}
	
	/**
	 * World pixel Y at a zoom level, in 2^(zoom+8) resolution.
	 * @param zoom Zoom level.
	 * @return Y position.
	 */
	public int getAyn(int zoom) {
		double sin = Math.sin(Math.toRadians(lat));
		return (int)Math.floor((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * Math.scalb(1.0,zoom + 8));
	}
	
	/**
	 * Ground size of a pixel at this latitude.
	 * @param zoom Zoom level.
	 * @return Metres per pixel.
	 */
	public double getPixSize(int zoom) { return 40075016.686 * Math.cos(Math.toRadians(lat)) / Math.scalb(1.0,zoom + 8);}
}
