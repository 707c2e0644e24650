/*
 * Robolectric tests that an image drawn through Tgraphics survives a JPEG round trip through
 * FileIo, read back from a file and from a stream, and that Logger output reaches the Android log
 * that ShadowLog captures.
 */
package com.ixrorel.tileos;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FileIoTest {
	
	/**
	 * JUnit deletes this folder and its files after each test.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	
	@Test
	public void jpegIsWrittenAndReadBack() throws Exception {
		TbitMap img = new TbitMap(16,8,true);
		Tgraphics g = img.getGraphics();
		g.setColor(new Tcolor(200,40,40));
		g.drawRect(0,0,16,8);
		g.fillRect(0,0,16,8); // fills, though drawRect left the paint stroking
		File file = tmp.newFile("a.jpg");
		FileIo.write(img,"jpg",file);
		TbitMap back = FileIo.getImage(file);
		assertEquals(16,back.getWidth());
		// JPEG is lossy, so channels are checked within 8 of the drawn colour at the centre pixel.
		assertEquals(200,Color.red(back.getBitmap().getPixel(8,4)),8);
		try(InputStream is = new FileInputStream(file)) {
			Bitmap fromStream = FileIo.getImage(is).getBitmap();
			assertEquals(8,fromStream.getHeight());
			assertEquals(40,Color.green(fromStream.getPixel(8,4)),8);
		}
	}
	
	@Test
	public void loggerWritesToTheAndroidLog() {
		Logger.printi("T","info");
		Logger.printe("T","error");
		// The proxy answers every GL10 call with GL_INVALID_ENUM (0x500), so checkGlError always
		// sees an error.
		GL10 gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(),new Class<?>[] {GL10.class},(p,m,a) -> GL10.GL_INVALID_ENUM);
		Logger.checkGlError(gl,"draw");
		// The indexes rely on printi logging before printe.
		assertEquals(Log.INFO,ShadowLog.getLogsForTag("T").get(0).type);
		assertEquals("error",ShadowLog.getLogsForTag("T").get(1).msg);
		assertEquals("GlError at draw: 0x500",ShadowLog.getLogsForTag("TileMap").get(0).msg);
	}
}
