/*
 * Shows one expandable row per festival category with the category name, the number of
 * applications filed under its id and, when open, a table of project titles and submitters. Each
 * bind looks up the category's applications in the map by category id, rebuilds the table from
 * scratch and then sets visibility from the shared expandedPosition. Tapping a title stores that
 * row's position and rebinds every row, so at most one row is open at a time.
 */
package com.telnovo.yocinemate.filmFestivalResult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.filmFestivalResponse.ApplicationsModel;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryResultAdapter  extends RecyclerView.Adapter<CategoryResultViewHolder> {
    private List<CategoryFilterModel> categories;
    private String subtitle;
    private Context context;
    /**
     * Maps a category id to the applications filed under it; a category with no key gets the count
     * 0 and an empty table.
     */
    private HashMap<String, ArrayList<ApplicationsModel>> applicationsModelHashMap;
    /**
     * Static, so it starts at 0 and the first category opens expanded before any tap; each title
     * tap overwrites it.
     */
    private static int expandedPosition;

    public CategoryResultAdapter(List<CategoryFilterModel> categoriesParam, HashMap<String, ArrayList<ApplicationsModel>> applicationsModelHashParam, Context contextParam) {
        categories = categoriesParam;
        context=contextParam;
        subtitle=subtitle;
        applicationsModelHashMap=applicationsModelHashParam;
    }

    @Override
    public CategoryResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fest_category_result_row_list, parent, false);
        return new CategoryResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryResultViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CategoryFilterModel categoryModel = categories.get(position);
        holder.festivalCategoryTitle.setText(categoryModel.getCategoryName());
        ArrayList<ApplicationsModel> applications = applicationsModelHashMap.get(categoryModel.getCategoryId());
        if (applications!=null && applications.size()>0) {
            holder.totalMember.setText(String.valueOf(applications.size()));
        }else{
            holder.totalMember.setText("0");
        }
        TableLayout tableLayout = holder.tableLayout;
        // Rows are recycled, so the table is cleared on every bind, even for an empty category;
        // without this, a rebound row would keep the previous category's cells.
        tableLayout.removeAllViews();
        if(applications!=null && applications.size()>0){
            for (int i = 0; i < applications.size(); i++) {
                // Each application becomes one row: its project title in a bold cell and its
                // submitter in an italic cell, both blue text on white.
                TableRow tr = new TableRow(context);
                tr.setLayoutParams(createCellParams());
                tr.addView(createCell(0, applications.get(i).getProjectTitle(), Color.BLUE, Typeface.BOLD, Color.WHITE));
                tr.addView(createCell(0, applications.get(i).getSubmitter(), Color.BLUE, Typeface.ITALIC, Color.WHITE));
                // The params passed to addView replace those set on the row just above, so the row
                // takes the table's full width and wraps its height.
                tableLayout.addView(tr, createRowParams());
            }
        }

        // Every row is hidden first and only the one at expandedPosition is shown again, so a
        // recycled row never stays open. For example, after a tap on row 3 every row rebinds, row
        // 3 slides down and the rest collapse; the slide_down animation plays again whenever that
        // row is rebound.
        holder.linearLayout.setVisibility(View.GONE);
        final boolean isExpanded = position == expandedPosition;
        if(isExpanded) {
            Animation bottomDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.linearLayout.startAnimation(bottomDown);
        }
        holder.festivalCategoryTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; notifyDataSetChanged rebinds all
                // rows so the previously open one collapses, while a tap on the open row's title
                // leaves it open.
                expandedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Zero width with wrapped height and a 2-pixel left and bottom margin; used for both rows and
     * cells.
     */
    private TableRow.LayoutParams createCellParams() {
        TableRow.LayoutParams trParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
        trParams.setMargins(2, 0, 0, 2);
        return trParams;
    }

    private TableLayout.LayoutParams createRowParams() {
        return new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * cellId is passed as 0 for every cell, so the id does not tell cells apart. Text may wrap
     * onto a second line but is cut off after two lines.
     */
    private TextView createCell(int cellId, String text, int cellColor, int cellFont, int bgColor) {
        TextView cell = new TextView(context);
        cell.setId(cellId);
        cell.setText(text);
        cell.setTextColor(cellColor);
        cell.setSingleLine(false);
        cell.setMaxLines(2);
        cell.setPadding(10, 10, 10, 10);
        cell.setTypeface(Typeface.DEFAULT, cellFont);
        cell.setBackgroundColor(bgColor);
        cell.setLayoutParams(createCellParams());
        return cell;
    }
}
