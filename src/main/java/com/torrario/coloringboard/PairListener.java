/*
 * One callback method; implementations get both strings together in a single call.
 */
package com.torrario.coloringboard;

/**
 * Receives a picture's name and the path or address of its file.
 */
public interface PairListener {
	void onPair(String name, String path);
}
