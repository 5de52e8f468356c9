/*
 * Download address, built once at class load from ApiConfig.BASE_URL plus a path that ends ready
 * for query parameters.
 */
package app.config;

public class DownloadUrls {

    public static final String DOWNLOAD_APP_URL = ApiConfig.BASE_URL + "downloadapp?";

}
