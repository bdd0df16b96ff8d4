package com.fenneVik.idd.model;

import java.util.List;

/**
 * Class that represents a category with the ids of its favourite items. 
 *
 */
public class FavouriteCategory {
	public int catId; 
	/**
	 * Null until set; the no-argument constructor leaves it null.
	 */
	public List<Integer> itemIds = null;
	
	public FavouriteCategory() {
		
	}
	
	public FavouriteCategory(int catId, List<Integer> itemIds) {
		this.catId = catId; 
		this.itemIds = itemIds;
	}
}
