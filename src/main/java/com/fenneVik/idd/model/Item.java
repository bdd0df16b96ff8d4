/*
 * Value holder of four int ids, one each for an item's title, participant count, extra text and
 * description, filled in by the constructor.
 */
package com.fenneVik.idd.model;

/**
 * Class that represents the item of the Application. 
 *
 */
public class Item {
	public int titleResId;
	public int nParticipantsResId;
	public int extraResId;
	public int descrResId;
	
	public Item(int titleResId, int nParticipantsResId, int extraResId, int descrResId) {
		this.titleResId = titleResId;
		this.nParticipantsResId = nParticipantsResId;
		this.extraResId = extraResId;
		this.descrResId = descrResId;
	}
}
