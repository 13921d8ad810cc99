/*
 * Lets code in the param package use the bean User under the same name.
 */
package com.draroria.module_main.model.param

typealias User = com.draroria.module_main.model.bean.User
