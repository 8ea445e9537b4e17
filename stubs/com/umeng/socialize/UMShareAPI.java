/*
 * Stand-in for Umeng share's UMShareAPI (not served by Maven Central): the per-context share
 * client that the login screen hands its saved state to and releases when it closes. Nothing is
 * shared here, so both calls keep no state.
 */
package com.umeng.socialize;

import android.content.Context;
import android.os.Bundle;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
