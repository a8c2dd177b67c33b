package com.quatatix;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Loads the app's two typefaces once, before any activity inflates the custom font views.
 */
public class MyApplication extends Application {

    public static Typeface productSansRegular;
    public static Typeface productSansBold;

    @Override
    public void onCreate() {
        super.onCreate();
        productSansRegular = Typeface.createFromAsset(getAssets(), "fonts/product_sans_regular.ttf");
        productSansBold = Typeface.createFromAsset(getAssets(), "fonts/product_sans_bold.ttf");
    }
}
