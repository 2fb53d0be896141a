package com.renlavel.lottedutyfree.triptalk.data.sub;

import d.d.c.x.a_2;
import d.d.c.x.c_2;

import java.io.Serializable;

/**
 * Holds a single flag string, which stays null until the setter runs.
 */
public class EvtTripTalkMbJoinAgr implements Serializable {
	@a_2
	@c_2(value = "clseAgrYn")
	private String clseAgrYn;

	public String getClseAgrYn() {
		return clseAgrYn;
	}

	public void setClseAgrYn(String clseAgrYn) {
		this.clseAgrYn = clseAgrYn;
	}

}
