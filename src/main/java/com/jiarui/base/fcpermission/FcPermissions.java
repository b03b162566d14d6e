/*
 * Asks for runtime permissions for a host that must be an Activity or a Fragment; any other object
 * fails on the cast. requestPermissions answers at once when everything is already granted,
 * otherwise it asks directly or after a rationale dialog. The host's onRequestPermissionsResult
 * then hands the arrays to onRequestPermissionsResult here, which splits them into granted and
 * denied lists and calls the host back through FcPermissionsCallbacks under the same request code.
 */
package com.jiarui.base.fcpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jiarui.base.fcpermission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions as Android asks for them. The host (an Activity or a Fragment) gets the
 * answer through FcPermissionsCallbacks.
 */
public class FcPermissions {

    /**
     * Stops at the first missing permission; with no permissions given it returns true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Object host, String title, int requestCode, String... perms) {
        requestPermissions(null, host, title, requestCode, perms);
    }

    /** Asks for what is missing; with a rationale, it is shown first. All granted: answers at once. */
    public static void requestPermissions(String rationale, Object host, String title, int requestCode, String... perms) {
        // A Fragment host is resolved to its activity with requireActivity, which throws if the
        // fragment is detached.
        Activity activity = activityOf(host);
        // Already granted: the whole list is reported at once through onPermissionsGranted, and no
        // system request is made. An empty list gives a call with an empty list.
        if (hasPermissions(activity, perms)) {
            if (host instanceof FcPermissionsCallbacks) {
                ((FcPermissionsCallbacks) host).onPermissionsGranted(requestCode, Arrays.asList(perms));
            }
            return;
        }
        if (rationale == null) {
            ask(host, requestCode, perms);
            return;
        }
        // Cancel only closes the dialog, so the host gets no callback for that request.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(host, requestCode, perms))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void ask(Object host, int requestCode, String[] perms) {
        // A Fragment asks through its own requestPermissions, so the answer reaches the fragment's
        // onRequestPermissionsResult rather than its activity's.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        }
    }

    /**
     * Relies on grantResults being at least as long as permissions. When the request is cancelled
     * both arrays are empty, neither list is filled, and the receiver gets no callback.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // A receiver that does not implement FcPermissionsCallbacks gets nothing.
        if (receiver instanceof FcPermissionsCallbacks) {
            FcPermissionsCallbacks callbacks = (FcPermissionsCallbacks) receiver;
            // With a mixed answer, both callbacks run, granted first and then denied.
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * When a permission was refused for good, offers the app's settings page; true when it did.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object host, String message, int positiveButton,
                                                             int negativeButton, List<String> perms) {
        // Expects the permissions just denied, from onPermissionsDenied:
        // shouldShowRequestPermissionRationale is also false for a permission that has never been
        // asked for.
        Activity activity = activityOf(host);
        for (String perm : perms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(positiveButton, (dialog, which) -> activity.startActivity(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(negativeButton, null)
                        .show();
                // At most one dialog is shown, for the first matching permission.
                return true;
            }
        }
        return false;
    }

    /**
     * True when the app may use all files; otherwise asks for it (Android's settings page from
     * Android 11 on, the storage permission before) and gives false.
     */
    public static boolean requestManageAppAllFilesAccessPermission(Activity activity) {
        // From Android 11 (API 30), all-files access is granted on a settings page rather than in
        // a request dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                return true;
            }
            // Opens the settings page for this package and returns false at once, because the
            // user's choice is not known until they come back.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            return false;
        }
        String[] storage = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (hasPermissions(activity, storage)) {
            return true;
        }
        // Request code 0: the answer goes to the activity's onRequestPermissionsResult under code
        // 0.
        ActivityCompat.requestPermissions(activity, storage, 0);
        return false;
    }

    /**
     * Anything other than a Fragment is cast to Activity.
     */
    private static Activity activityOf(Object host) {
        return host instanceof Fragment ? ((Fragment) host).requireActivity() : (Activity) host;
    }
}
