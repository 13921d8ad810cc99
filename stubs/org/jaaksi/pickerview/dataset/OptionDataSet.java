/*
 * Stand-in for jaaksi pickerview (not served here): only the members this app calls.
 */
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {
    CharSequence getCharSequence();

    String getValue();

    List<? extends OptionDataSet> getSubs();
}
