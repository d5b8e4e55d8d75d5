package com.tz.gg.zz.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.zz.citypicker.model.City;
import com.tz.gg.zz.citypicker.util.DensityUtils;
import com.tz.gg.zz.citypicker.views.pull2refresh.SimpleBaseAdapter;

/** The A–Z city list: each city's name, under its index letter where a new letter starts. */
public class CityListAdapter extends SimpleBaseAdapter<City> {

    public Context context;
    public int indexTextColor;

    public CityListAdapter(Context context, int indexTextColor) {
        this.context = context;
        this.indexTextColor = indexTextColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent) {
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, City item, int position) {
        Holder row = (Holder) holder;
        boolean newLetter = position == 0
                || !TextUtils.equals(items.get(position - 1).indexLetter, item.indexLetter);
        row.letter.setVisibility(newLetter ? View.VISIBLE : View.GONE);
        row.letter.setText(item.indexLetter);
        row.name.setText(item.name);
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView letter;
        final TextView name;

        Holder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = DensityUtils.dp2px(context, 10);
            letter = new TextView(context);
            letter.setTextColor(indexTextColor);
            letter.setPadding(padding, padding / 2, padding, padding / 2);
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            name.setPadding(padding, padding, padding, padding);
            root.addView(letter);
            root.addView(name);
        }
    }
}
