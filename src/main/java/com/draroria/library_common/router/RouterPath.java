/*
 * Route path strings of the form /group/name, grouped into nested interfaces for the main and mine
 * areas.
 */
package com.draroria.library_common.router;

public interface RouterPath {

    interface Main {
        String MAIN_LOGIN = "/main/login";
        String REPORT_AND_SAVED = "/main/report";
    }

    interface Mine {
        String REPORT_LIST = "/mine/report_list";
        String SAVED_LIST = "/mine/saved_list";
        String TODO_LIST = "/mine/todo_list";
    }
}
