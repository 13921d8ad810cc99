/*
 * Holds one mutable NodeDetailsBean.ProcessingProgress; as a plain class, it compares by identity.
 */
package com.draroria.module_mine.model.bean

class FinishedModel(var node: NodeDetailsBean.ProcessingProgress)
