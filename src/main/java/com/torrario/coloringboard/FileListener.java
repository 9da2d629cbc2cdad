/*
 * Single-method callback; what happens with the file is up to each implementation.
 */
package com.torrario.coloringboard;

import java.io.File;

/**
 * Receives a file to act on.
 */
public interface FileListener {
	void onFile(File file);
}
