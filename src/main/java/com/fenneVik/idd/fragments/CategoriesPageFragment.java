/*
 * Fragment that shows one of three category layouts, picked by a page index that newInstance puts
 * in the arguments bundle and onCreate reads back before the view is built.
 */
package com.fenneVik.idd.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenneVik.idd.R;

public class CategoriesPageFragment extends Fragment {
	
	private static final String PAGE = "page";
	private int page; 
	
	/**
	 * Keeping the page in the arguments bundle, not only in the field, lets it survive when the
	 * system recreates the fragment.
	 */
	public static CategoriesPageFragment newInstance(int page) {
		CategoriesPageFragment fragment = new CategoriesPageFragment();
		
		Bundle args = new Bundle();
		args.putInt(PAGE, page);
		fragment.setArguments(args);
		
		return fragment;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            page = args.getInt(PAGE);
        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Pages 0, 1 and 2 map to the first, second and third layout, and any other index leaves
		// the id at 0.
		int layoutResId = 0;
		if (page == 0) {
			layoutResId = R.layout.categories_fragment_1; 
		} else if (page == 1) {
			layoutResId = R.layout.categories_fragment_2;
		} else if (page == 2) {
			layoutResId = R.layout.categories_fragment_3;
		}
		return inflater.inflate(layoutResId, null);
	}
	
}
