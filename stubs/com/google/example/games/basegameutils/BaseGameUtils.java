package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in helper. Without Play services a failed connection has no
 * resolution, so the failure is shown in a plain dialog.
 */
public final class BaseGameUtils {
    /**
     * Shows message and returns false: no resolution was started.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result, String message) {
        makeSimpleDialog(activity, message).show();
        return false;
    }

    public static Dialog makeSimpleDialog(Activity activity, String text) {
        return new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).create();
    }
}
