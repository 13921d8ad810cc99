package com.draroria.library_common.application

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.draroria.library_common.push.PushHelper
import com.tencent.mmkv.MMKV

/**
 * The app's Application: starts storage, routing and push before any screen.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // MMKV is set up first, so that all later startup code and every screen can read stored
        // values.
        MMKV.initialize(this)
        // Registration has to happen before ARouter.init, because init loads the tables that are
        // registered by then.
        registerRoutes()
        ARouter.init(this)
        PushHelper.preInit(this)
        // preInit runs in every process, while init runs only in the main process.
        if (PushHelper.isMainProcess(this)) PushHelper.init(this)
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, or through the register calls
     * its Gradle plugin writes into LogisticsCenter at build time. This build has neither, so the
     * same register calls are made here: arouter-api's own tables (autowiring, interceptors) and
     * the modules' routes.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$module_main", "Root\$\$module_mine").forEach {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it")
        }
    }

    companion object {
        /**
         * This is set in onCreate. Calling getInstance before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: Application

        @JvmStatic
        fun getInstance(): Application = instance
    }
}
