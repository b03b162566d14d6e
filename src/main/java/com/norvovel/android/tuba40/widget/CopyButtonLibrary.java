/*
 * Keeps a context, a text view and a message; each init call puts the view's current text on the
 * clipboard as plain text and shows the message as a short toast.
 */
package com.norvovel.android.tuba40.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Copies a text view's text to the clipboard and says so with the given toast.
 */
public class CopyButtonLibrary {
    private final Context context;
    private final TextView textView;
    private final String toast;

    public CopyButtonLibrary(Context context, TextView textView, String toast) {
        this.context = context;
        this.textView = textView;
        this.toast = toast;
    }

    public void init() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read when init runs, not at construction, so later edits to the view are
        // what gets copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, textView.getText()));
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }
}
