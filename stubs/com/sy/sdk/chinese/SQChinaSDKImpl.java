// Stand-in for the China SDK.
package com.sy.sdk.chinese;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.sy.sdk.basics.ISQBusinessSDK;

public class SQChinaSDKImpl implements ISQBusinessSDK {
    private final Activity activity;

    public SQChinaSDKImpl(Activity activity) {
        this.activity = activity;
    }

    public SQChinaListener getCallback() {
        return new SQChinaListener();
    }

    public void init(String params, SQChinaListener.InitListener listener) {
        if (activity.getSystemService(ConnectivityManager.class).getActiveNetwork() != null) {
            listener.onSuccess(new Bundle());
        } else {
            listener.onFailture(-1, "no network");
        }
    }
}
