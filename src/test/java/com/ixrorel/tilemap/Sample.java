package com.ixrorel.tilemap;

/**
 * The sample tiles under example/tiles: a 2x2 block of zoom 12 tiles, xn 2173..2174, yn 1440..1441.
 * The elevation is 500 m but for a north-south ridge, 1500 m high at block columns 316..323 and
 * falling 250 m a pixel to 500 m at columns 312 and 327.
 */
class Sample {
	static final String MAP = "example/tiles/map",OVLY = "example/tiles/ovly",ELEV = "example/tiles/elev";
	/**
	 * World pixel of the block's top-left corner at zoom 12.
	 */
	static final int X0 = 2173 * 256,Y0 = 1440 * 256;
	
	/**
	 * Position of the centre of a pixel of the block.
	 * @param bx X from the block's left edge.
	 * @param by Y from the block's top edge.
	 */
	static LatLon at(int bx,int by) {
		double n = 1 << 20;
		return new LatLon(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (Y0 + by + 0.5) / n)))),(X0 + bx + 0.5) / n * 360 - 180);
	}
}
