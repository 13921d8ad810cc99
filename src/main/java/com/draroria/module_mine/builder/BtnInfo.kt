/*
 * Holds a view, its margin layout params and an integer weight. A fluent Builder fills these
 * values, and instances are ordered by weight.
 */
package com.draroria.module_mine.builder

import android.view.View
import android.view.ViewGroup

class BtnInfo(builder: Builder) : Comparable<BtnInfo> {
    var btn: View?
    var lp: ViewGroup.MarginLayoutParams?
    var weight: Int = 0

    init {
        btn = builder.btn
        lp = builder.lp
        weight = builder.weight
    }

    /**
     * Sorts in ascending order of weight. For example, weight 1 compared with weight 3 gives -2,
     * so the weight-1 entry comes first.
     */
    override fun compareTo(other: BtnInfo) = weight - other.weight

    class Builder {
        var btn: View? = null
        var lp: ViewGroup.MarginLayoutParams? = null
        var weight = 0

        fun btn(btn1: View): Builder {
            this.btn = btn1
            return this
        }

        fun lp(lp1: ViewGroup.MarginLayoutParams): Builder {
            this.lp = lp1
            return this
        }

        fun weight(weight1: Int): Builder {
            this.weight = weight1
            return this
        }


        /**
         * Copies the builder's current values. Any setter left uncalled leaves btn and lp null and
         * weight 0.
         */
        fun build(): BtnInfo {
            return BtnInfo(this)
        }

    }
}
