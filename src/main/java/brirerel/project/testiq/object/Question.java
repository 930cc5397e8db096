/*
 * Holds one quiz question as a serializable bean: an id, a header image string, the right option
 * number and answer strings, each read and replaced through its getter and setter.
 */
package brirerel.project.testiq.object;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Question implements Serializable{

	/**
	 * A fixed version number keeps serialized instances compatible while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	
	private int id;
	String imgHeader;
	int optRight;
	/**
	 * Starts empty, so the getter never returns null unless setListAnswer stores null.
	 */
	List<String> listAnswer = new ArrayList<>();
	
	
	public List<String> getListAnswer() {
		return listAnswer;
	}

	public void setListAnswer(List<String> listAnswer) {
		this.listAnswer = listAnswer;
	}

	public int getOptRight() {
		return optRight;
	}

	public void setOptRight(int optRight) {
		this.optRight = optRight;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImgHeader() {
		return imgHeader;
	}

	public void setImgHeader(String imgHeader) {
		this.imgHeader = imgHeader;
	}
}
