/*
 * A lazily created singleton built through the holder class.
 */
package com.draroria.library_common.utils.device;

import android.content.Context;

/**
 * Holds the application context that location requests run with.
 */
public class LocationPresenter {
    private Context context;

    public static LocationPresenter getInstance() {
        return holder.instance;
    }

    public void init(Context context) {
        // Stores the application context rather than the given one, and a null argument keeps the
        // previous value.
        if (context != null) this.context = context.getApplicationContext();
    }


    private static class holder {
        private static final LocationPresenter instance = new LocationPresenter();
    }
}
