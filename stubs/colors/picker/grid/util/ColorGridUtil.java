// Stand-in for the colour-picker grid library (not served): a grid of colour swatches whose items
// are the Integer colours.
package colors.picker.grid.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

public class ColorGridUtil {
    private static final Integer[] COLORS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E, 0xFF607D8B, 0xFF000000, 0xFFFFFFFF
    };

    public static GridView createColorGrid(Activity activity) {
        final int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<Integer>(activity, 0, COLORS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View swatch = convertView != null ? convertView : new View(getContext());
                swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
                swatch.setBackgroundColor(getItem(position));
                return swatch;
            }
        });
        return grid;
    }
}
