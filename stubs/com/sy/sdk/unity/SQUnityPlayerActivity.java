// Stand-in for the SDK's Unity player activity.
package com.sy.sdk.unity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import com.sy.sdk.basics.ISQBusinessSDK;

public abstract class SQUnityPlayerActivity extends Activity {
    private ISQBusinessSDK sqCommonSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sqCommonSdk = createSQCommonSdk();
    }

    public abstract ISQBusinessSDK createSQCommonSdk();

    public abstract int getSDKType();

    public ISQBusinessSDK getSQCommonSdk() {
        return sqCommonSdk;
    }

    protected void initUnityPlayer() {
        setContentView(new View(this));
    }

    protected void onUnityPlayerQuitted() {
        Process.killProcess(Process.myPid());
    }
}
