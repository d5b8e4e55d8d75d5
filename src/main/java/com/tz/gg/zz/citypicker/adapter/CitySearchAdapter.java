package com.tz.gg.zz.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tz.gg.zz.citypicker.model.City;

import java.util.ArrayList;
import java.util.List;

import app.data.store.PageStore;

/** Suggestions of the search box: the cities whose name or lookup name holds the typed text. */
public class CitySearchAdapter extends BaseAdapter implements Filterable {

    public Context context;
    public List<City> allCities;
    public PageStore pageStore;
    public List<City> results = new ArrayList<>();

    public CitySearchAdapter(Context context, List<City> allCities, PageStore pageStore) {
        this.context = context;
        this.allCities = allCities == null ? new ArrayList<>(0) : allCities;
        this.pageStore = pageStore;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public City getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        view.setText(getItem(position).name);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<City> found = new ArrayList<>();
                if (constraint != null && constraint.length() > 0) {
                    String text = constraint.toString();
                    for (City city : allCities) {
                        if ((city.name != null && city.name.contains(text))
                                || (city.lookupName != null && city.lookupName.contains(text))) {
                            found.add(city);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                filterResults.count = found.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                results = filterResults.values == null ? new ArrayList<>() : (List<City>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((City) resultValue).name;
            }
        };
    }
}
