// Stand-in for Google Cast (com.google.android.gms.cast.framework). Nothing leaves the machine.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
