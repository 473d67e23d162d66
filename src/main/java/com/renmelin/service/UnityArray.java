/*
 * Needs an array of at least two strings: index 0 fills NickName and index 1 fills Score, and any
 * further elements are ignored.
 */
package com.renmelin.service;

/**
 * 一条排行信息(昵称, 分数), 以公共字段供Unity读取
 */
public class UnityArray {

	public String NickName;
	public String Score;

	public UnityArray(String[] entry) {
		NickName = entry[0];
		Score = entry[1];
	}
}
