/*
 * Starts the Unity player only once the China SDK has reported a successful init. onCreate either
 * starts the player directly, when an earlier init in this process already succeeded, or runs
 * initSdk. A successful init sets the shared static flag and then starts the player. A failed init
 * shows a dialog that retries or quits. The two overrides give the inherited activity the China
 * SDK type and implementation.
 */
package com.lansaren.chinasdk;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.sy.sdk.basics.ISQBusinessSDK;
import com.sy.sdk.basics.common.model.SQSDKType;
import com.sy.sdk.chinese.SQChinaListener;
import com.sy.sdk.chinese.SQChinaSDKImpl;
import com.sy.sdk.unity.SQUnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends SQUnityPlayerActivity {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Being static, the flag outlives a recreated activity in the same process, so a later
     * onCreate skips SDK init.
     */
    private static boolean IsSDKInitSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (IsSDKInitSuccess) {
            initUnityPlayer();
        } else {
            initSdk();
        }

        // 适配挖孔屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // On Android 9 and later, short-edge mode lets the game draw into the cutout area.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    private void initSdk() {
        ISQBusinessSDK sqCommonSdk = getSQCommonSdk();
        // If the SDK is any other implementation, nothing here initializes it or starts the
        // player.
        if (sqCommonSdk instanceof SQChinaSDKImpl) {
            SQChinaSDKImpl sdk = (SQChinaSDKImpl) sqCommonSdk;
            Map<String, String> params = new HashMap<>(1);
            params.put("appKey", "YOUR_APP_KEY");
            // The init payload is a JSON object string with one appKey entry.
            sdk.init(new JSONObject(params).toString(), new SQChinaListener.InitListener(sdk.getCallback()) {
                @Override
                public void onSuccess(Bundle bundle) {
                    IsSDKInitSuccess = true;
                    initUnityPlayer();
                }

                @Override
                public void onFailture(int code, String message) {
                    super.onFailture(code, message);
                    // The dialog cannot be cancelled, so the user must either retry or quit.
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("游戏初始化失败，是否进行重新初始化")
                            .setCancelable(false)
                            .setPositiveButton("重新初始化", (dialog, which) -> {
                                dialog.dismiss();
                                // A retry reruns the whole init, so each further failure shows the
                                // dialog again.
                                initSdk();
                            })
                            .setNegativeButton("退出游戏", (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                                // The quit callback waits 500 ms on the main looper after finish()
                                // is requested.
                                HANDLER.postDelayed(MainActivity.this::onUnityPlayerQuitted, 500L);
                            })
                            .show();
                }
            });
        }
    }

    @Override
    public int getSDKType() {
        return SQSDKType.CHINA.getValue();
    }

    @Override
    public ISQBusinessSDK createSQCommonSdk() {
        return new SQChinaSDKImpl(this);
    }
}
