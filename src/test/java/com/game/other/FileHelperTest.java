/*
 * Checks FileHelper.saveFile2SD. It must refuse while external storage is not mounted and when the
 * source file does not exist. Otherwise it must copy the file into a folder path whose folders do
 * not exist yet.
 */
package com.game.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

	@Test
	public void fileIsCopiedIntoNewFoldersOnlyWhenItExistsAndStorageIsMounted() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "data.bin");
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[] { 4, 5 });
		out.close();
		String dir = Environment.getExternalStorageDirectory() + "/a/b/";
		// The storage state has not been set to mounted yet, so even an existing file is refused.
		assertFalse(FileHelper.getInstance().saveFile2SD(file, dir, "copy.bin"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertFalse(FileHelper.getInstance().saveFile2SD(new File(file.getParent(), "none.bin"), dir, "copy.bin"));
		assertTrue(FileHelper.getInstance().saveFile2SD(file, dir, "copy.bin"));
		// Two bytes were written, so a length of 2 shows that the whole content was copied.
		assertEquals(2, new File(dir, "copy.bin").length());
	}
}
