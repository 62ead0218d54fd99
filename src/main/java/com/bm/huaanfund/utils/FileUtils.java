/*
 * getInstance returns null and deleteFiles returns without using the file it receives; mFileUtils
 * is not assigned here.
 */
package com.bm.huaanfund.utils;

import com.edog.ELibrary;

import java.io.File;

public class FileUtils {

    private static FileUtils mFileUtils;

    
    static {
    	ELibrary.getLibrary().i1("Mjgx");
    }
    public FileUtils()
    {
    }
    
    public static FileUtils getInstance()
    {
    	return null;

    }

    public void deleteFiles(File file)
    {
    }

	

	
}
