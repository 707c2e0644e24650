package com.ixrorel.tilemap;

/**
 * Draw area specifier.
 * <p> 
 * axn, ayn is the world pixel at the zoom level in 2^(zoom+8) resolution at the top-left corner
 * of the area, which is pixel (0,0) of the drawn-to canvas or image.
 */
public class ImgPar {
	public int zoom, axn, ayn, width, height;
	/**
	 * Draw with the night view color filter.
	 */
	public boolean isNight;
	
	public ImgPar(int zoom,int axn,int ayn,int width,int height) {
		this.zoom = zoom;
		this.axn = axn;
		this.ayn = ayn;
		this.width = width;
		this.height = height;
	}
}
