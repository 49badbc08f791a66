package com.google.android.gms.common;

/**
 * Stand-in for Play services' connection result, handed to OnConnectionFailedListener. Play
 * services are not rebuilt here, so it carries nothing.
 */
public class ConnectionResult {
}
