/*
 * Fills the "mine" group with three activity routes, none of which declares extras. ARouter loads
 * this table the first time a "/mine/..." path is navigated.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.draroria.module_mine.ui.activity.ReportListActivity
import com.draroria.module_mine.ui.activity.SavedActivity
import com.draroria.module_mine.ui.activity.TodoActivity

class `ARouter$$Group$$mine` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Each key repeats the path passed to RouteMeta.build, and navigation looks a route up by
        // that key.
        atlas["/mine/report_list"] = RouteMeta.build(RouteType.ACTIVITY, ReportListActivity::class.java, "/mine/report_list", "mine", null, -1, Int.MIN_VALUE)
        atlas["/mine/saved_list"] = RouteMeta.build(RouteType.ACTIVITY, SavedActivity::class.java, "/mine/saved_list", "mine", null, -1, Int.MIN_VALUE)
        atlas["/mine/todo_list"] = RouteMeta.build(RouteType.ACTIVITY, TodoActivity::class.java, "/mine/todo_list", "mine", null, -1, Int.MIN_VALUE)
    }
}
