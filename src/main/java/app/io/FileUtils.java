/*
 * Static helpers that forward reads and writes to FileReadWrite, and existence and string lookups
 * to the inherited PvListViewModel statics, passing every argument through unchanged.
 */
package app.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileUtils extends PvListViewModel {

	/**
	 * The int and Object arguments are handed to FileReadWrite as they are; this class gives them
	 * no meaning.
	 */
	public static String readText(File file, Charset charset, int i, Object obj) throws IOException {
		return FileReadWrite.readText(file, charset, i, obj);
	}
	
	public static void writeText(File file, String str, Charset charset, int i, Object obj) throws IOException {
		FileReadWrite.writeText(file, str, charset, i, obj);
	}
	
	public static byte[] readBytes(File file) throws IOException {
		return FileReadWrite.readBytes(file);
	}
	
	public static boolean exists(File file) {
		return PvListViewModel.exists(file);
	}

	public static String stringOf(File file) {
		return PvListViewModel.stringOf(file);
	}
	
}
