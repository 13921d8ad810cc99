/*
 * Fills the route table of the "main" group with two activity routes. ARouter calls loadInto when
 * a path of this group is first needed, and the report route declares typed extras for autowiring.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.draroria.module_main.ui.activity.LoginActivity
import com.draroria.module_main.ui.activity.ReportAndSavedActivity

class `ARouter$$Group$$main` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The login screen declares no extras, so its parameter map is null.
        atlas["/main/login"] = RouteMeta.build(RouteType.ACTIVITY, LoginActivity::class.java, "/main/login", "main", null, -1, Int.MIN_VALUE)
        // parameter types as TypeKind ordinals: 0 boolean, 8 string
        atlas["/main/report"] = RouteMeta.build(RouteType.ACTIVITY, ReportAndSavedActivity::class.java, "/main/report", "main",
            hashMapOf("id" to 8, "from_saved" to 0), -1, Int.MIN_VALUE)
    }
}
