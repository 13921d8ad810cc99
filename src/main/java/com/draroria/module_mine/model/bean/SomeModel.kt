/*
 * Wraps one mutable ProcessingProgress node; it has no equals override, so instances compare by
 * reference.
 */
package com.draroria.module_mine.model.bean

class SomeModel(var node: NodeDetailsBean.ProcessingProgress)
