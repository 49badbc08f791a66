/*
 * Declares only types and no methods or fields. The outer interface extends the generic
 * com.google.android.gms.common.data.a with itself as the type argument. Nine nested interfaces,
 * two of them inside b, each extend the raw form and add no members.
 */
package com.google.android.gms.plus.a.a;

public interface a extends com.google.android.gms.common.data.a<a>
{
    public static interface e extends com.google.android.gms.common.data.a
    {
    }

    public static interface d extends com.google.android.gms.common.data.a
    {
    }

    public static interface c extends com.google.android.gms.common.data.a
    {
    }

    public static interface b extends com.google.android.gms.common.data.a
    {
        public static interface b_2 extends com.google.android.gms.common.data.a
        {
        }

        /**
         * This a_2 is b.a_2 and is a different type from the outer a_2 below, so code must qualify
         * which one it means.
         */
        public static interface a_2 extends com.google.android.gms.common.data.a
        {
        }
    }

    public static interface a_2 extends com.google.android.gms.common.data.a
    {
    }

    public static interface g extends com.google.android.gms.common.data.a
    {
    }

    public static interface f extends com.google.android.gms.common.data.a
    {
    }
}
