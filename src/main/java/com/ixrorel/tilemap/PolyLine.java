package com.ixrorel.tilemap;

import java.util.ArrayList;

/**
 * List of points, drawn by Tgraphics as a polygon.
 */
public class PolyLine extends ArrayList<Point> {
	private static final long serialVersionUID = 1L;
}
