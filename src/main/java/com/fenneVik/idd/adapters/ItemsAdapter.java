/*
 * Supplies the rows of a list of items. The theme's pressed favourite icon is resolved once in the
 * constructor and reused for every row, and getView recycles row views when the list hands one
 * back.
 */
package com.fenneVik.idd.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenneVik.idd.R;
import com.fenneVik.idd.model.Item;

import java.util.List;

/**
 * A row per item, showing its title. The items whose ids (their positions) are in favs carry the
 * theme's pressed favourite icon.
 */
public class ItemsAdapter extends ArrayAdapter<Item> {

    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself, so changes the caller makes show up the next time a row is
     * built.
     */
    private List<Integer> favs;
    private int iconFavPressedResId;

    public ItemsAdapter(Context context, List<Item> items, List<Integer> favs) {
        super(context, R.layout.items_list_item, items);
        this.inflater = LayoutInflater.from(context);
        this.favs = favs;
        // Resolves the attribute against the context's theme, so each themed screen can supply its
        // own icon. If the attribute is missing, getResourceId returns the default 0, meaning no
        // icon.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.icon_fav_pressed});
        iconFavPressedResId = typedArray.getResourceId(0, 0);
        // Releases the TypedArray, which must not be read after this call.
        typedArray.recycle();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : inflater.inflate(R.layout.items_list_item, parent, false);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(getItem(position).titleResId);
        // contains boxes position to an Integer and compares by value. Passing 0 for unmarked rows
        // clears an icon left on a recycled row by an earlier marked item.
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                favs.contains(position) ? iconFavPressedResId : 0, 0);
        return view;
    }
}
