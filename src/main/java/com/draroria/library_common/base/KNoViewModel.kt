/*
 * Empty KBaseViewModel subclass for screens needing no view-model logic.
 */
package com.draroria.library_common.base

class KNoViewModel()  : KBaseViewModel()
