// Stand-in for the China SDK.
package com.sy.sdk.basics;

public interface ISQBusinessSDK {
}
