/*
 * Orders festivals by display priority in ascending order through Float.compare, so smaller values
 * come first.
 */
package com.telnovo.yocinemate.filmFestival;

import java.util.Comparator;

public class FestivalPriorityComparator implements Comparator<FestivalModel> {
    @Override
    public int compare(FestivalModel o, FestivalModel t1) {
        return (Float.compare(o.getDisplayPriority(), t1.getDisplayPriority()));
    }
}
