/*
 * Holds one page of comments and a HasNext flag. getComments swaps a null list for a stored empty
 * one, so callers can always iterate.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentArray {

	private List<NewsComment> Comments;
	/**
	 * Defaults to false until set.
	 */
	private boolean HasNext;
	
	public List<NewsComment> getComments() {
		if (Comments == null) {
			Comments = new ArrayList<NewsComment>();
		}
		return Comments;
	}
	
	public boolean getHasNext() {
		return HasNext;
	}

	public void setComments(List<NewsComment> comments) {
		Comments = comments;
	}
	
	public void setHasNext(boolean hasNext) {
		HasNext = hasNext;
	}
}
