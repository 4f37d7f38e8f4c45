/*
 * String keys for an install-locker flag and for download URL and file-name extras.
 */
package com.evrotia.goscreenlock.theme.future;

public class PublicDefine {
	public static final String INSTALL_GOLOCKER = "INSTALL_GOLOCKER";
	
    public static final String DOWNLOAD_URL_KEY = "downloadUrl";
    public static final String DOWNLOAD_FILENAME_KEY = "downloadFileName";
}
