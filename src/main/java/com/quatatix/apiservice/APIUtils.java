package com.quatatix.apiservice;

public class APIUtils {

    /**
     * Must end in '/': Retrofit rejects a base URL without it, and each endpoint path is resolved
     * against this one.
     */
    public static final String BASE_URL="https://api.example/api/v1/";

    public static APIInterface getApiInterface(){
        return APIClient.getClient(BASE_URL).create(APIInterface.class);
    }
}
