package com.ixrorel.tileos;

import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

/**
 * Printing class.
 * 
 */
public class Logger {
	
	/**
	 * Print info string to the Android log.
	 * @param tag
	 * @param message
	 */
	public static void printi(String tag,String message){ Log.i(tag, message);};
	
	/**
	 * Print error string to the Android log.
	 * @param tag
	 * @param message
	 */
	public static void printe(String tag,String message){ Log.e(tag, message);};
	  /**
	   * GL error checking function. Logs the current GL error, if any.
	   * @param gl
	   * @param op
	   * 
	   */
	  public static void checkGlError(GL10 gl,String op) {
	    int error;
	    // Each glGetError call returns only one recorded error; further ones stay pending for
	    // later checks.
	    if ((error = gl.glGetError()) != GL10.GL_NO_ERROR) {
	    	// Fixed tag; the code is shown in hex, for example 0x500.
	    	Log.e("TileMap", "GlError at " + op + ": 0x" + Integer.toHexString(error));
	    }
	  }
	
}
