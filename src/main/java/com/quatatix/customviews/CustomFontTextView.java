/*
 * Text view that applies the regular typeface from a static field of MyApplication in each
 * constructor, so views built in code and inflated ones match. The field is read only at
 * construction and must be loaded first.
 */
package com.quatatix.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatatix.MyApplication;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomFontTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.setTypeface(MyApplication.productSansRegular);
    }
}
