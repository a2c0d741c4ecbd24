package com.melsatec;

/**
 * One cell of the 15x15 Ludo grid: x is the row from the top, y the column from the left.
 */
public class Points {
	public int x, y;

	public Points(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
