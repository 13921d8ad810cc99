/*
 * Pairs a progress node with its whole NodeDetailsBean; equality and copy cover both properties.
 */
package com.draroria.module_mine.model.bean

data class SubmitModel(var node: NodeDetailsBean.ProcessingProgress,
                       var detail: NodeDetailsBean)
