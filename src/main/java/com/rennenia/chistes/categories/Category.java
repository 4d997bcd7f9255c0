package com.rennenia.chistes.categories;

/**
 * One row of the CATEGORIES table. A red category is drawn with the red list colour.
 */
public class Category {
	private int id;
	private String name;
	private boolean red = false;

	public Category(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isRed() {
		return red;
	}

	public void setRed(boolean red) {
		this.red = red;
	}
}
