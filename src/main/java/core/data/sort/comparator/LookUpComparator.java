package core.data.sort.comparator;

import com.telnovo.yocinemate.lookup.LookUpModel;

import java.util.Comparator;

public class LookUpComparator implements Comparator<LookUpModel> {
    @Override
    public int compare(LookUpModel first, LookUpModel second) {
        // Alphabetical by lookup type, then by name within a type, ignoring case.
        int byType = first.getLookupType().compareToIgnoreCase(second.getLookupType());
        return byType != 0 ? byType : first.getLookupName().compareToIgnoreCase(second.getLookupName());
    }
}
