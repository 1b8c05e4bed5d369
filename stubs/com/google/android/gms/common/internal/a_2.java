// Stand-in for the Play services client that ClientBuilder builds; nothing of it is called.
package com.google.android.gms.common.internal;

public interface a_2 {
}
