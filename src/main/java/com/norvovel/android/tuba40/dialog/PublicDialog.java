/*
 * Shows a layout in a dialog with the MyDialog style, its window width set to the screen width
 * times widthRatio. For example, a 1080-pixel screen and 0.8 give 864 pixels, truncated by the int
 * cast. The content is set before the window attributes are changed.
 */
package com.norvovel.android.tuba40.dialog;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.jiarui.base.utils.TUtil;
import com.norvovel.android.tuba40.R;

/**
 * A dialog showing a layout, widthRatio of the screen wide (0.8 is four fifths).
 */
public class PublicDialog extends AppCompatDialog {

    public PublicDialog(Context context, int layoutId, double widthRatio) {
        super(context, R.style.MyDialog);
        setContentView(layoutId);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (TUtil.getScreenWidth(context) * widthRatio);
        getWindow().setAttributes(params);
    }
}
