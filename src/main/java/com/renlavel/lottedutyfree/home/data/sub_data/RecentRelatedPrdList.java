package com.renlavel.lottedutyfree.home.data.sub_data;

import model.Product;

import q7.a_2;
import q7.c_2;

/**
 * One related-product entry. The rank and score are kept as the strings received and are not
 * parsed into numbers.
 */
public class RecentRelatedPrdList {

	@c_2("product")
	@a_2
	private Product product;

	@c_2("rank")
	@a_2
	private String rank;

	@c_2("score")
	@a_2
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
