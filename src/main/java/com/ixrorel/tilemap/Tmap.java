package com.ixrorel.tilemap;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import com.ixrorel.tileos.FileIo;
import com.ixrorel.tileos.Logger;
import com.ixrorel.tileos.TbitMap;
import com.ixrorel.tileos.Tcolor;
import com.ixrorel.tileos.Tgraphics;

/**
 * Map drawing tile cacher.
 * <p> 
 * Tiles are the 256x256 pixel files prefix/zoom/xn/yn.png.
 * 
 */
public class Tmap {
	
	private String prefix;
	/**
	 * An overlay leaves the area without tiles untouched instead of covering it with the area mask.
	 */
	protected boolean isOverlay = false;
	private int cacheSize = 64;
	/**
	 * Tiles by "zoom/xn/yn" in access order, so the least recently used tile is dropped first.
	 */
	private LinkedHashMap<String,TbitMap> cache = new LinkedHashMap<String,TbitMap>(16,0.75f,true) {
		private static final long serialVersionUID = 1L;
		protected boolean removeEldestEntry(Map.Entry<String,TbitMap> eldest) { return size() > cacheSize;}
	};
	
	/**
	 * @param prefix Path to the tile directory hierarchy.
	 */
	public Tmap(String prefix) { this.prefix = prefix;}
	
	/**
	 * Set the number of tiles to keep in memory.
	 * @param size Number of tiles.
	 */
	public void setCache(int size) {
		cacheSize = size;
		while(cache.size() > size) cache.remove(cache.keySet().iterator().next());
	}
	
	/**
	 * Read one tile file now.
	 * @param zoom Tile zoom level.
	 * @param xn Tile X position.
	 * @param yn Tile Y position.
	 * @return Tile image, or null if the file is missing or does not decode.
	 */
	public TbitMap get_FileTile(int zoom,int xn,int yn) {
		File file = new File(prefix + "/" + zoom + "/" + xn + "/" + yn + ".png");
		if(!file.exists()) return null;
		try {
			TbitMap img = FileIo.getImage(file);
			if(!img.isNull()) return img;
			Logger.printe("Tmap","Cannot decode " + file);
		} catch(Exception e) {
			Logger.printe("Tmap","Cannot read " + file + ": " + e);
		}
		return null;
	}
	
	/**
	 * Get one tile through the cache.
	 * @param zoom Tile zoom level.
	 * @param xn Tile X position.
	 * @param yn Tile Y position.
	 * @return Tile image; its bitmap is null if the tile is missing.
	 */
	public TbitMap get_TileZ(int zoom,int xn,int yn) {
		String key = zoom + "/" + xn + "/" + yn;
		TbitMap tile = cache.get(key);
		if(tile == null) {
			try {
				if((tile = get_FileTile(zoom,xn,yn)) == null) tile = new TbitMap(null);
			} catch(Exception e) {
				throw new IllegalStateException(e);
			}
			cache.put(key,tile);
		}
		return tile;
	}
	
	/**
	 * Get the color to cover the area without tiles.
	 * @param isNight NightView is different because of the dark background.
	 * @return Area mask color.
	 */
	public Tcolor get_AreaMask(boolean isNight) { if(isNight) return Tcolor.getBlack(); else return Tcolor.getWhite();}
	
	/**
	 * Draw the tiles of an area.
	 * @param g Graphics context whose pixel (0,0) is the area's top-left corner.
	 * @param ipar Draw area specifier.
	 */
	public void drawImage(Tgraphics g,ImgPar ipar) {
		g.setNightView(ipar.isNight);
		for(int yn = ipar.ayn >> 8;yn <= (ipar.ayn + ipar.height - 1) >> 8;yn++) {
			for(int xn = ipar.axn >> 8;xn <= (ipar.axn + ipar.width - 1) >> 8;xn++) {
				TbitMap tile = get_TileZ(ipar.zoom,xn,yn);
				int dx = (xn << 8) - ipar.axn,dy = (yn << 8) - ipar.ayn;
				if(!tile.isNull()) g.drawImage(tile,dx,dy);
				else if(!isOverlay) {
					g.setColor(get_AreaMask(ipar.isNight));
					g.fillRect(dx,dy,256,256);
				}
			}
		}
	}
	
	/**
	 * Get a new image of an area.
	 * @param ipar Draw area specifier.
	 * @return Image of the size given by ImgPar.
	 */
	public TbitMap get_Image(ImgPar ipar) {
		TbitMap img = new TbitMap(ipar.width,ipar.height,true);
		drawImage(img.getGraphics(),ipar);
		return img;
	}
}
