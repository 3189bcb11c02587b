package core.data.sort.comparator;

import com.telnovo.yocinemate.lookup.LookUpModel;

import java.util.Comparator;

public class LookUpComparator implements Comparator<LookUpModel> {
    @Override
    public int compare(LookUpModel lookUpModel, LookUpModel lookUpModel2) {
        // Alphabetical by lookup type, then by name within a type, ignoring case.
        int byType = lookUpModel.getLookupType().compareToIgnoreCase(lookUpModel2.getLookupType());
        return byType != 0 ? byType : lookUpModel.getLookupName().compareToIgnoreCase(lookUpModel2.getLookupName());
    }
}
