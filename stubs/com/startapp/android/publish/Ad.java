package com.startapp.android.publish;

/**
 * Stand-in for the StartApp ad SDK's ad handle, passed to AdEventListener.
 */
public class Ad {
}
