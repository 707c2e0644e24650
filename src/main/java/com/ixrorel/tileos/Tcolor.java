package com.ixrorel.tileos;

import android.graphics.Color;

/**
 * Color definitions.
 * The color class uses an Android color int internally and returns that color for compatibility.
 */
public class Tcolor {

	/**
	 * Packed Android ARGB int, alpha in the top byte.
	 */
	private int value;
	
	public Tcolor(int color){ value = color;}
	
	/**
	 * Create an ARGB color.
	 * This class will save the derived int value.
	 * @param r Red.
	 * @param g Green.
	 * @param b Blue.
	 * @param a Alpha.
	 */
	public Tcolor(int r,int g,int b,int a) {	
		// Color.argb takes alpha first, unlike this constructor's parameter order.
		value = Color.argb(a,r,g,b);
	}
	
	/**
	 * Alpha is fixed at 255, fully opaque.
	 */
	public Tcolor(int r,int g,int b){ value = Color.rgb(r,g,b);}
	
	/**
	 * Get a constant white color.
	 * @return White.
	 */
	public static Tcolor getWhite(){ return new Tcolor(Color.WHITE);}
	
	/**
	 * Get a constant black color 
	 * @return Black.
	 */
	public static Tcolor getBlack(){ return new Tcolor(Color.BLACK);}
	
	/**
	 * Same value as getWhite.
	 */
	public static Tcolor getXorColor(){ return new Tcolor(Color.WHITE);}
	
	public int getNativeColor(){ return value;}
	
	/**
	 * Mutable, so one instance can be reused, as LoSight does.
	 */
	public void setColor(int color) { value = color;}
	
	/**
	 * Compares the packed value, so colors differing only in alpha are not equal.
	 */
	public boolean equals(Tcolor other){ if(value == other.getNativeColor()) return true; else return false;}
	
	/**
	 * Return the color with inverted RGB bits and unchanged alpha.
	 *
	 * @return Newly built Color for inverse color.
	 */
	public Tcolor getXfillColor() { return new Tcolor(value ^ 0x00ffffff );}
}
