/*
 * Classifies a processing-progress file by matching its contentType string, and for RAR also its
 * suffix, against fixed patterns. Each check stands alone, so callers choose which ones to test
 * and in what order.
 */
package com.draroria.module_mine.utils

import com.draroria.module_mine.model.bean.NodeDetailsBean

object FileTypeUtils {

    fun isVideo(file: NodeDetailsBean.ProcessingProgress.File): Boolean {
        // A prefix match, so any video subtype such as video/mp4 counts.
        return file.contentType.startsWith("video")
    }

    fun isImage(file: NodeDetailsBean.ProcessingProgress.File): Boolean {
        return file.contentType.startsWith("image")
    }

    fun isWord(file: NodeDetailsBean.ProcessingProgress.File): Boolean {
        // Accepts both the .docx and the legacy .doc content types.
        return file.contentType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" ||
                file.contentType == "application/msword"
    }

    fun isPdf(file: NodeDetailsBean.ProcessingProgress.File): Boolean {
        // A substring match: "pdf" anywhere in the type, as in application/pdf, passes.
        return file.contentType.contains("pdf")
    }

    fun isExcel(file: NodeDetailsBean.ProcessingProgress.File): Boolean {
        return file.contentType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    }

    fun isZip(file: NodeDetailsBean.ProcessingProgress.File): Boolean {
        return file.contentType.contains("zip")
    }

    fun isRar(file: NodeDetailsBean.ProcessingProgress.File): Boolean {
        return file.contentType.contains("x-rar-compressed") || ".rar" == file.suffix
    }

}
