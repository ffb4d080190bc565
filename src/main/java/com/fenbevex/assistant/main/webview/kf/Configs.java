/*
 * Constant strings naming a storage directory, its files and images subfolders, and a
 * file-provider identifier.
 */
package com.fenbevex.assistant.main.webview.kf;

public class Configs {

    public static final String APP_DIR = "53H5";
    public static final String FILES_DIR = "files";
    public static final String IMAGES_DIR = "images";
    public static final String FILE_PROVIDER = "com.fenbevex.baselibmodule.utils.KFFileProvider";
}
