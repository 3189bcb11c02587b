/*
 * Shows an array of DataModel entries as list rows, each with an icon and a name taken from the
 * entry at the row's position.
 */
package com.telnovo.yocinemate.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.telnovo.yocinemate.R;

public class IconNameAdapter extends ArrayAdapter<DataModel> {
    Context context;
    int layoutResId;
    DataModel models[] = null;

    public IconNameAdapter(Context context, int layoutResourceId, DataModel[] models) {
        super(context, layoutResourceId, models);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.models = models;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The stored context must be an Activity, because the cast is how its inflater is reached.
        // A new row is inflated on every call, so convertView is never reused.
        View row = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
        ImageView imageView = row.findViewById(R.id.imageViewIcon);
        TextView txtTitle = row.findViewById(R.id.textViewName);
        DataModel data = models[position];
            // A non-null icon1 takes priority and is loaded through Glide; otherwise the resource id
            // in icon is used.
            if(data.icon1!=null){
                Glide.with(getContext()).load(data.icon1).into(imageView);
            } else{
                imageView.setImageResource(data.icon);
            }
        // The name is set the same way whichever icon path was taken above.
        txtTitle.setText(data.name);
        return row;
    }
}
