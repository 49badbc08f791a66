package com.google.android.gms.common.data;

/**
 * Stand-in for Play services' generic data interface, which com.google.android.gms.plus.a.a.a
 * extends. It has no members.
 */
public interface a<T> {
}
