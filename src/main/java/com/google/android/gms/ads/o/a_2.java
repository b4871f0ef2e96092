/*
 * Declares two methods: fa returning a String and la returning an int.
 */
package com.google.android.gms.ads.o;

public interface a_2 {

    String fa();

    int la();

}
