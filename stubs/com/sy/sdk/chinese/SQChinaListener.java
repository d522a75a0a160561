// Stand-in for the China SDK.
package com.sy.sdk.chinese;

import android.os.Bundle;
import android.util.Log;

public class SQChinaListener {
    public abstract static class InitListener {
        public InitListener(SQChinaListener callback) {
        }

        public abstract void onSuccess(Bundle bundle);

        public void onFailture(int code, String message) {
            Log.w("SQChinaSDK", message);
        }
    }
}
