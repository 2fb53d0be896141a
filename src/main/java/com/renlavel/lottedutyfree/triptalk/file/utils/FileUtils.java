/*
 * Decides whether a file's containing folder should be skipped, based on flags and path patterns
 * from Configurations. toIgnoreFolder finds the folder with getParent and its name with getName.
 * Both split on File.separatorChar and treat a leading '/' as the root prefix.
 */
package com.renlavel.lottedutyfree.triptalk.file.utils;

import com.renlavel.lottedutyfree.triptalk.file.config.Configurations;

import java.io.File;
import java.util.regex.Matcher;

public class FileUtils {

	static public boolean toIgnoreFolder(String absolutePath, Configurations configurations) {
		String dir = getParent(absolutePath);

		// Only the folder's name is checked for a leading dot, so a dotted file inside a visible
		// folder does not trigger this rule.
		if(configurations.isIgnoreHiddenFile() && getName(dir).startsWith(".")) {
			return true;
		}

		if(configurations.getIgnorePathMatchers() != null) {
			for (Matcher ignoreMatcher : configurations.getIgnorePathMatchers()) {
				// Patterns are matched against the full path, not the folder. reset rebinds each
				// configured Matcher to this input, so the matchers are state shared across calls.
				if (ignoreMatcher.reset(absolutePath).matches()) {
					return true;
				}
			}
		}

		if(configurations.isIgnoreNoMediaDir()) {
			return new File(dir, ".nomedia").exists();
		}

		return false;
	}

	/********************************************************
	 *
	 * 디렉토리의 상위 경로 가져오려면 하는 함수
	 *
	 **********************************************************/
	static public String getParent(String absolutePath) {
		int index = absolutePath.lastIndexOf(File.separatorChar);
		int prefixLength = FileUtils.getPrefixLength(absolutePath);
		// Example: "/a/b" gives "/a", "/a" gives "/", and both "/" and "a" give "".
		if (index < prefixLength) {
			if ((prefixLength > 0) && (absolutePath.length() > prefixLength))
				return absolutePath.substring(0, prefixLength);
			return "";
		}
		return absolutePath.substring(0, index);
	}

	/********************************************************
	 *
	 * 디렉토리의 이름 가져오려면 하는 함수
	 *
	 **********************************************************/
	static public String getName(String absolutePath) {
		int index = absolutePath.lastIndexOf(File.separatorChar);
		int prefixLength = FileUtils.getPrefixLength(absolutePath);
		if (index < prefixLength) return absolutePath.substring(prefixLength);
		return absolutePath.substring(index + 1);
	}

	/********************************************************
	 *
	 * 경로의 루트 접두어('/') 길이값 가져오려면 하는 함수
	 *
	 **********************************************************/
	static private int getPrefixLength(String absolutePath) {
		if (absolutePath.length() == 0) return 0;
		if (absolutePath.charAt(0) == '/') return 1;
		return 0;
	}

}
