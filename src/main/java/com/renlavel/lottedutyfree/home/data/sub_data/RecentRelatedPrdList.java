/*
 * One entry of a related-products list as parsed by Gson: the Product itself plus its rank and
 * score.
 */
package com.renlavel.lottedutyfree.home.data.sub_data;

import com.renlavel.lottedutyfree.search.result.data.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentRelatedPrdList {

	@SerializedName("product")
	@Expose
	private Product product;

	/**
	 * Rank and score arrive as strings, so callers that sort or compare them must parse them
	 * first. A missing key leaves them null.
	 */
	@SerializedName("rank")
	@Expose
	private String rank;

	@SerializedName("score")
	@Expose
	private String score;

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public String getRank() {
		return rank;
	}

	public String getScore() {
		return score;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
