/*
 * Declares eight void methods; a takes an a_2 and b takes an int code.
 */
package com.google.android.gms.ads.o;

public interface b_2 {

    void P();

    void Q();

    void R();

    void S();

    void T();

    void a(a_2 item);

    void b(int code);

    void ka();

}
