/*
 * Copies the "id" string and "from_saved" boolean extras from a ReportAndSavedActivity's launching
 * intent into its id and flag fields, keeping each field's current value when the extra is
 * missing.
 */
package com.draroria.module_main.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportAndSavedActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ReportAndSavedActivity
        // A null extras bundle means no extras at all, so id is kept instead of reaching the !!
        // call.
        substitute.id = if (null == substitute.intent.extras) substitute.id
        else substitute.intent.extras!!.getString("id", substitute.id)
        substitute.flag = substitute.intent.getBooleanExtra("from_saved", substitute.flag)
    }
}
