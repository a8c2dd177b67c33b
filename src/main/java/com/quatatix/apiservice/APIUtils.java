package com.quatatix.apiservice;

public class APIUtils {

    /**
     * Must end in '/': Retrofit rejects a base URL without it, and each endpoint path is resolved
     * against this one.
     */
    public static final String BASE_URL="https://api.example/api/v1/";

    /**
     * The system property quatatix.baseUrl, when set, points the app at another server.
     */
    public static APIInterface getApiInterface(){
        return APIClient.getClient(System.getProperty("quatatix.baseUrl", BASE_URL)).create(APIInterface.class);
    }
}
