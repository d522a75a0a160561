package com.lansaren.chinasdk;

public final class R {

    private R() {
    }
}
