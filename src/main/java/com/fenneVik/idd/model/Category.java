/*
 * Holds one category's resource ids and its item list. The id fields are public and can be set
 * directly, while the items are reached only through getItems.
 */
package com.fenneVik.idd.model;

import java.util.List;

/**
 * Class that represents a category of items; its position in the static content is its id.
 */
public class Category {
	/**
	 * Android resource ids: two strings and the category's theme.
	 */
	public int titleResId;
	public int descrResId;
	public int themeResId;
	private List<Item> items;

	public Category(int titleResId, int descrResId, int themeResId, List<Item> items) {
		this.titleResId = titleResId;
		this.descrResId = descrResId;
		this.themeResId = themeResId;
		this.items = items;
	}

	/**
	 * An item's position in this list is its id.
	 */
	public List<Item> getItems() {
		// Returns the list passed to the constructor, not a copy. For StaticContent's categories
		// that list is fixed-size.
		return items;
	}
}
