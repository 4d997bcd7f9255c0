/*
 * Holds one PARTS row as the database layer fills it in. Only data_id and value can be read back.
 * The reader uses the value as the page text and the share text. It uses the data id to know which
 * joke a page belongs to.
 */
package com.rennenia.chistes.switcher;

/**
 * One row of the PARTS table: a piece of a joke's text in one language.
 */
public class Part {
	private int id;
	private int categoryId;
	private int data_id;
	private int graphicId;
	private int languageId;
	private int positionNumber;
	private String value;

	public void setId(int id) {
		this.id = id;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getData_id() {
		return data_id;
	}

	public void setData_id(int data_id) {
		this.data_id = data_id;
	}

	public void setGraphicId(int graphicId) {
		this.graphicId = graphicId;
	}

	public void setLanguageId(int languageId) {
		this.languageId = languageId;
	}

	public void setPositionNumber(int positionNumber) {
		this.positionNumber = positionNumber;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
