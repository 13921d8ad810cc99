/*
 * Wraps ARouter navigation behind a lazily created singleton, so callers open a screen by passing
 * its route path string.
 */
package com.draroria.library_common.manager;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterManager {
    private static RouterManager sInstance;

    public static RouterManager getInstance() {
        return holder.instance;
    }

    /**
     * Loaded on the first getInstance call, which is when the one shared instance gets created.
     */
    public static class holder {
        private static final RouterManager instance = new RouterManager();
    }

    public void navigation(String router) {
        ARouter.getInstance().build(router).navigation();
    }

    public void login() {
        navigation("/main/login");
    }

}
