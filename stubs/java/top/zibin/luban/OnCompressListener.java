/*
 * Stand-in for Luban's OnCompressListener (top.zibin.luban 1.1.x), which no registry here serves.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
