package com.zendetor.job;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application: starts AndroidUtilCode, whose toasts and SystemConst's storage use it.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
