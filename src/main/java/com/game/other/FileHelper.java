/*
 * Copies files onto external storage. saveDataImage2SD finds a file by name in the app's internal
 * files directory, copies it into a shareimage folder on external storage through
 * saveInputStream2SD, and deletes the original. saveInputStream2SD creates each missing folder
 * level through createFolders, then copies in 1 KB chunks. The lazily created singleton holds no
 * state.
 */
package com.game.other;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {
	
	private static FileHelper instance;
	public static FileHelper getInstance() {
		if (instance == null) {
			instance = new FileHelper();
		}
		return instance;
	}
	
	public static final String FOLDER_NAME = "share";

	/**
	 * 分享时候图片保存sd卡
	 */
	public String saveDataImage2SD(Context context,String savePath) {
		// The empty string is returned when no file matches, when the copy fails, or when an
		// exception is caught.
		String result = "";
		try {
			File tempPath = context.getFilesDir().getAbsoluteFile();
			File[] files = tempPath.listFiles();
			for (int i = 0; i < files.length; i++) {
				System.out.println("files="+files[i].getName());
				if (files[i].getName().equals(savePath) ) {
					System.out.println("equal=");
					InputStream is = new FileInputStream(files[i]);
					String sharePath = Environment.getExternalStorageDirectory() + "/shareimage/";
					if(saveInputStream2SD(is,sharePath,savePath)){
						result = sharePath + savePath;
					}
					// The original is deleted whether or not the copy succeeded, and break stops
					// the search at the first match.
					files[i].delete();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	

	/**
	 * 保存文件
	 * 
	 * @param file
	 * @param savePath
	 * @param saveName
	 * @return
	 */
	public boolean saveFile2SD(File file, String savePath, String saveName) {
		boolean success = false;
		// A null or missing file returns false without touching storage.
		if (file == null || !file.exists()) {
			return success;
		}

		InputStream is = null;
		try {
			is = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return success;
		}

		return saveInputStream2SD(is, savePath, saveName);
	}


	/**
	 * Closes is, whether or not the copy is made.
	 */
	public boolean saveInputStream2SD(InputStream is, String savePath, String saveName) {
		boolean isSuccess = false;
		// Without mounted storage or with a null savePath, nothing is written, but the stream is
		// still closed.
		if (hasSdcard() && savePath != null) {
			this.createFolders(savePath);
			// The path is plain concatenation, so savePath needs a trailing slash, as in the
			// shareimage path built by saveDataImage2SD.
			File file = new File(savePath + saveName);
			try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
				isSuccess = false;
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return isSuccess;
			}

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int len = 0;
				// read returns -1 at the end of the stream; the loop also stops on 0.
				while ((len = is.read(buffer)) > 0) {
					fos.write(buffer, 0, len);
				}
				fos.flush();
				isSuccess = true;
			} catch (Exception e) {
				isSuccess = false;
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	public boolean hasSdcard() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	public void createFolder(String path) {
		File file = new File(path);
		if (!file.exists()) {
			// mkdir creates a single level, which is why createFolders walks the path.
			file.mkdir();
		}
	}

	public void createFolders(String path) {
		// Example: "/mnt/sdcard/shareimage/" splits into "", "mnt", "sdcard", "shareimage" (split
		// drops the trailing empty part). Index 0 only seeds xpath, then "/mnt", "/mnt/sdcard" and
		// "/mnt/sdcard/shareimage" are created in turn, and createFolder skips those that already
		// exist.
		String strs[] = path.split("/");
		String xpath = "";
		for (int i = 0; i < strs.length; i++) {
			if (i == 0) {
				xpath = xpath + strs[i];
			} else {
				xpath += "/" + strs[i];
				this.createFolder(xpath);
			}
		}
	}
	
}
