/*
 * Shows a list of CategoryFilterModel entries as rows, each giving a category's name, id, from and
 * to duration parts, fees, three prize amounts and other details. Each row's radio button makes a
 * single choice. Its click stores the row's adapter position, rebinds every row so only that
 * position is checked, and copies the row's name, id and fee texts into the public static fields.
 * Tapping elsewhere on the row copies all of its displayed texts into adapter fields and then
 * calls showCategoryDialog. That method reads those same fields to fill a details dialog, so the
 * copy has to happen before the dialog is built.
 */
package com.telnovo.yocinemate.filmFestival;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovo.yocinemate.R;
import com.telnovo.yocinemate.organizerAccount.CategoryFilterModel;

import java.util.List;

public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder> {

    /**
     * Held by reference, not copied. getItemCount returns its size and onBindViewHolder reads it
     * by position, so changes to it show only after a notify call.
     */
    private List<CategoryFilterModel> categories;
    /**
     * Used by showCategoryDialog to inflate the dialog layout and build the AlertDialog, so it has
     * to be a context that can show a dialog, such as an activity.
     */
    private Context context;
    private String pendingText;
    /**
     * Adapter position of the checked radio button. -1 means none is checked; it matches no row in
     * onBindViewHolder, since positions start at 0.
     */
    private int selectedPosition = -1;

    /**
     * Shared by all rows. The row onClick overwrites these with the tapped row's texts and
     * showCategoryDialog reads them, so they hold the most recently tapped row and are null before
     * any tap.
     */
    String categoryTitle, duration, standardFees, membershipFees, prize1Amount, prize2Amount, prize3Amount, otherDetails;
    /**
     * Overwritten on every bind, so it is the last item bound, not the chosen one. The choice
     * lives in selectedPosition and the static fields.
     */
    CategoryFilterModel selectedCategory;
    /**
     * Overwritten by every onCreateViewHolder call, so it refers to the most recently inflated
     * row, whichever row is later tapped. showCategoryDialog looks up its inflate parent from this
     * view.
     */
    View parentView;
    // Details of the category last chosen with its radio button
    public static String selectedCategoryName, selectedCategoryId, selectedStandardFees, selectedMembershipFees;
    /**
     * Time parts of the tapped row. They share names with the holder's TextView fields, which is
     * why onClick qualifies them with CategoryFilterAdapter.this.
     */
    String fromHour, fromMinute, fromSecond, toHour, toMinute, toSecond;


    public CategoryFilterAdapter(List<CategoryFilterModel> categoryList, Context context) {
        this.categories = categoryList;
        this.context = context;
        this.pendingText = pendingText;
    }


    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {

        selectedCategory = categories.get(position);

        holder.categoryName.setText(selectedCategory.getCategoryName());
        holder.fromHour.setText(selectedCategory.getFromHour());
        holder.fromMinute.setText(selectedCategory.getFromMinute());
        holder.fromSecond.setText(selectedCategory.getFromSec());
        holder.toHour.setText(selectedCategory.getToHour());
        holder.toMinute.setText(selectedCategory.getToMinute());
        holder.toSecond.setText(selectedCategory.getToSec());
        holder.standardFees.setText(selectedCategory.getStandardFees());
        holder.membershipFees.setText(selectedCategory.getMemberFees());
        holder.categoryId.setText(selectedCategory.getCategoryId());
        // Set on every bind because holders are recycled; without it, a reused row would keep the
        // checked state of the row it last showed. With selectedPosition 2, only the row at
        // position 2 is checked.
        holder.selectRadioButton.setChecked(selectedPosition == position);
        holder.prize1Amount.setText(selectedCategory.getPrize1Amount());
        holder.prize2Amount.setText(selectedCategory.getPrize2Amount());
        holder.prize3Amount.setText(selectedCategory.getPrize3Amount());
        holder.otherDetails.setText(selectedCategory.getOtherDetails());

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved.
        parentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_filter_item, parent, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(parentView);
        PopupWindow popupWindow = new PopupWindow(parentView.getContext());
        return categoryViewHolder;
    }

    /**
     * An inner, non-static class, so its listeners can write selectedPosition and the adapter's
     * fields and call notifyDataSetChanged directly.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView categoryName, fromHour, fromMinute, fromSecond, toHour, toMinute, toSecond, standardFees, membershipFees, categoryId;
        public RadioButton selectRadioButton;
        public TextView prize1Amount, prize2Amount, prize3Amount, otherDetails;


        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryName = (TextView) itemView.findViewById(R.id.category_name);
            fromHour = (TextView) itemView.findViewById(R.id.category_from_hour);
            fromMinute = (TextView) itemView.findViewById(R.id.category_from_minute);
            fromSecond = (TextView) itemView.findViewById(R.id.category_from_sec);
            toHour = (TextView) itemView.findViewById(R.id.category_to_hour);
            toMinute = (TextView) itemView.findViewById(R.id.category_to_minute);
            toSecond = (TextView) itemView.findViewById(R.id.category_to_sec);
            standardFees = (TextView) itemView.findViewById(R.id.standard_fees);
            membershipFees = (TextView) itemView.findViewById(R.id.membership_fees);
            selectRadioButton = (RadioButton) itemView.findViewById(R.id.category_select_radio_button);
            categoryId = (TextView) itemView.findViewById(R.id.category_id);
            prize1Amount = (TextView) itemView.findViewById(R.id.prize1);
            prize2Amount = (TextView) itemView.findViewById(R.id.prize2);
            prize3Amount = (TextView) itemView.findViewById(R.id.prize3);
            otherDetails = (TextView) itemView.findViewById(R.id.other_details);

            itemView.setOnClickListener(this);

            selectRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives -1 when the holder has no current position, for
                    // example while the data is changing. In that case nothing stays checked and
                    // the static fields keep their earlier values.
                    selectedPosition = CategoryViewHolder.this.getAdapterPosition();
                    // Rebinding every row clears the radio button of the previously chosen row,
                    // which is what keeps the choice single.
                    notifyDataSetChanged();
                    if (selectedPosition != -1){
                        // Taken from the row's text views, so these are the strings bound from the
                        // model at this position.
                        selectedCategoryName = CategoryViewHolder.this.categoryName.getText().toString();
                        selectedCategoryId = CategoryViewHolder.this.categoryId.getText().toString();
                        selectedStandardFees = CategoryViewHolder.this.standardFees.getText().toString();
                        selectedMembershipFees = CategoryViewHolder.this.membershipFees.getText().toString();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {

            categoryTitle = categoryName.getText().toString();

            CategoryFilterAdapter.this.fromHour = fromHour.getText().toString();
            CategoryFilterAdapter.this.fromMinute = fromMinute.getText().toString();
            CategoryFilterAdapter.this.fromSecond = fromSecond.getText().toString();
            CategoryFilterAdapter.this.toHour = toHour.getText().toString();
            CategoryFilterAdapter.this.toMinute = toMinute.getText().toString();
            CategoryFilterAdapter.this.toSecond = toSecond.getText().toString();

            // Parts are joined as displayed, with no padding: from 0, 5, 0 and to 0, 15, 30 give
            // "Duration: 0:5:0 To 0:15:30".
            duration = "Duration: " + CategoryFilterAdapter.this.fromHour + ":" + CategoryFilterAdapter.this.fromMinute + ":" + CategoryFilterAdapter.this.fromSecond
                    + " To " + CategoryFilterAdapter.this.toHour + ":" + CategoryFilterAdapter.this.toMinute + ":" + CategoryFilterAdapter.this.toSecond;
            CategoryFilterAdapter.this.standardFees = standardFees.getText().toString();
            CategoryFilterAdapter.this.membershipFees = membershipFees.getText().toString();
            CategoryFilterAdapter.this.prize1Amount = prize1Amount.getText().toString();
            CategoryFilterAdapter.this.prize2Amount = prize2Amount.getText().toString();
            CategoryFilterAdapter.this.prize3Amount = prize3Amount.getText().toString();
            CategoryFilterAdapter.this.otherDetails = otherDetails.getText().toString();

            // Must come after the assignments above, since the dialog reads only these adapter
            // fields.
            showCategoryDialog();
        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    private void showCategoryDialog() {

        ViewGroup viewGroup = parentView.findViewById(android.R.id.content);
        // The parent supplies only layout params; attachToRoot is false, so the dialog view is
        // handed to the builder unattached.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.category_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        // The dialog is created before the OK button is wired, so the listener can capture this
        // final reference and dismiss it.
        final AlertDialog alertDialog = builder.create();

        TextView categoryTitleTextView = (TextView) dialogView.findViewById(R.id.category_title_dialog);
        categoryTitleTextView.setText(categoryTitle);
        TextView durationTextView = (TextView) dialogView.findViewById(R.id.duration_dialog);
        durationTextView.setText(duration);
        TextView standardFeesTextView = (TextView) dialogView.findViewById(R.id.category_standard_fees);
        standardFeesTextView.setText(standardFees);
        TextView membershipFeesTextView = (TextView) dialogView.findViewById(R.id.category_member_fees);
        membershipFeesTextView.setText(membershipFees);
        TextView prize1TextView = (TextView) dialogView.findViewById(R.id.prize1_amount);
        prize1TextView.setText(prize1Amount);
        TextView prize2TextView = (TextView) dialogView.findViewById(R.id.prize2_amount);
        prize2TextView.setText(prize2Amount);
        TextView prize3TextView = (TextView) dialogView.findViewById(R.id.prize3_amount);
        prize3TextView.setText(prize3Amount);
        TextView otherDetailsTextView = (TextView) dialogView.findViewById(R.id.category_other_details);
        otherDetailsTextView.setText(otherDetails);


        Button buttonOk = dialogView.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

}
