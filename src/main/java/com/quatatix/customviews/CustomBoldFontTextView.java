/*
 * Text view that applies the bold typeface from a static field of MyApplication in each
 * constructor, so views built in code and views inflated from XML match. The field is read only at
 * construction, so it must be loaded before these views are created.
 */
package com.quatatix.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatatix.MyApplication;

public class CustomBoldFontTextView extends AppCompatTextView {

    public CustomBoldFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CustomBoldFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBoldFontTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.setTypeface(MyApplication.productSansBold);
    }
}
