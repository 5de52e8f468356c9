package app.config;

public class ApiConfig {

    public static String BASE_URL = "http://api.service.example/";
}
