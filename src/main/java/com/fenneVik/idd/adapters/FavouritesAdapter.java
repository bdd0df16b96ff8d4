/*
 * Shows the user's favourites as an expandable list in which each group is a category and each
 * child is an item. Groups and children are found by looking up stored ids in the static content
 * lists. The caller supplies the favourites list, and the adapter edits it in place when a remove
 * button is tapped: it deletes the database row first, then refreshes the views. Text colours come
 * from each category's theme.
 */
package com.fenneVik.idd.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.fenneVik.idd.R;
import com.fenneVik.idd.StaticContent;
import com.fenneVik.idd.db.DatabaseHelper;
import com.fenneVik.idd.model.Category;
import com.fenneVik.idd.model.FavouriteCategory;
import com.fenneVik.idd.model.Item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavouritesAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Category list indexed by category id; group lookups use a FavouriteCategory's catId directly
     * as the index.
     */
    private List<Category> staticContent;
    private List<FavouriteCategory> favCats;
    private DatabaseHelper dbHelper;

    public FavouritesAdapter(Context context, List<FavouriteCategory> favCats) {
        this.context = context;
        this.favCats = favCats;
        this.staticContent = StaticContent.getStaticContent();
        this.inflater = LayoutInflater.from(context);
        this.dbHelper = new DatabaseHelper(context);
    }

    @Override
    public Item getChild(int groupPosition, int childPosition) {
        Category category = getGroup(groupPosition);
        // The stored item id is used as the index into the category's item list, so item ids must
        // match item positions.
        return category.getItems().get(favCats.get(groupPosition).itemIds.get(childPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return favCats.get(groupPosition).itemIds.get(childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Item item = getChild(groupPosition, childPosition);

        // A fresh view is inflated on every call, so the divider hidden below never has to be made
        // visible again.
        View view = inflater.inflate(R.layout.fav_child_view, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(item.titleResId);

        // Reads textColor from the category's theme style and falls back to white if the attribute
        // is absent; recycling returns the TypedArray for reuse.
        TypedArray arr = context.getTheme().obtainStyledAttributes(getGroup(groupPosition).themeResId, new int[]{R.attr.textColor});
        int textColor = arr.getColor(0, Color.WHITE);
        arr.recycle();
        textView.setTextColor(textColor);

        View btnRemove = view.findViewById(R.id.btnRemove);
        // The tag records the group and child positions so the shared click listener knows which
        // entry to remove.
        btnRemove.setTag(new Entry(groupPosition, childPosition));
        btnRemove.setOnClickListener(btnRemoveClickListener);

        if (isLastChild)
            view.findViewById(R.id.divider).setVisibility(View.GONE);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return favCats.get(groupPosition).itemIds.size();
    }

    @Override
    public Category getGroup(int groupPosition) {
        return staticContent.get(favCats.get(groupPosition).catId);
    }

    @Override
    public int getGroupCount() {
        return favCats.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return favCats.get(groupPosition).catId;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Category category = staticContent.get(favCats.get(groupPosition).catId);

        View view = inflater.inflate(R.layout.fav_group_view, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(category.titleResId);

        TypedArray arr = context.getTheme().obtainStyledAttributes(category.themeResId, new int[]{R.attr.textColor});
        int textColor = arr.getColor(0, Color.WHITE);
        arr.recycle();
        textView.setTextColor(textColor);

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are category and item ids rather than positions, so they stay the same when entries
        // shift.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    private View.OnClickListener btnRemoveClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            Entry entry = (Entry) view.getTag();

            final int catPos = entry.key;
            final int itemPos = entry.value;
            final int catId = favCats.get(catPos).catId;
            final int itemId = favCats.get(catPos).itemIds.get(itemPos);

            Map<String, String> params = new HashMap<String, String>();
            // Names are resolved before the list changes, because getGroup and getChild work by
            // position and would point elsewhere afterwards.
            params.put("Category_Name", context.getString(getGroup(catPos).titleResId));
            params.put("Item_Name", context.getString(getChild(catPos, itemPos).titleResId));

            dbHelper.deleteFavourite(catId, itemId);
            if (favCats.get(catPos).itemIds.size() == 1) {
                // Dropping the whole group when its last item goes keeps every shown category
                // non-empty, matching the lists the database helper builds.
                favCats.remove(catPos);
            } else {
                // itemPos is an int, so List.remove(int) removes by position, not the Integer
                // whose value equals itemPos.
                favCats.get(catPos).itemIds.remove(itemPos);
            }
            notifyDataSetChanged();

            FlurryAgent.logEvent("Remove_From_Favourites", params);
        }
    };

    /**
     * Pairs a group position (key) with a child position (value) for a remove button's tag.
     */
    private class Entry {
        public int key;
        public int value;

        public Entry(int key, int value) {
            this.key = key;
            this.value = value;
        }
    }
}
