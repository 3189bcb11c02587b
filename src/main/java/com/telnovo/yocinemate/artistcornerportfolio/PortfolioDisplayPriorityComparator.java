/*
 * Orders portfolios by ascending display priority, comparing the float values with Float.compare
 * so NaN and negative zero sort consistently.
 */
package com.telnovo.yocinemate.artistcornerportfolio;

import java.util.Comparator;

public class PortfolioDisplayPriorityComparator implements Comparator<PortfolioModel> {
    @Override
    public int compare(PortfolioModel first, PortfolioModel second) {
        return Float.compare(first.getDisplayPriority(), second.getDisplayPriority());
    }
}
