/*
 * Base API address, read once from the api.base.url system property, with a fixed default when the
 * property is unset.
 */
package app.config;

public class ApiConfig {

    public static String BASE_URL = System.getProperty("api.base.url", "http://api.service.example/");
}
